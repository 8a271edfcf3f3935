/*
 * Drives an animated dog scene: the resource method `a(org.andengine.e.b)` loads textures,
 * regions, a font and a sound from the gfx/ and mfx/ assets. The scene method
 * `a(org.andengine.e.c)` then places the dog, its face parts, accessories, pedestal, message cloud
 * and settings icon for the orientation that `o()` recorded, and `d()` rereads the user's
 * preferences and reapplies them to those objects. Taps either open WallpaperSettings or raise
 * `touchCount` and start a TouchTimerTask, and `handleTouchTimeout` turns that count into eye and
 * eyebrow animations plus a random sound. Accelerometer samples arriving in `b()` move the
 * parallax background. Fields such as `orientationMode`, `screenWidth`, `screenHeight`, `prefs`
 * and the scene objects are shared by every path, so `o()` and the resource method must run before
 * the scene method, and the scene method before `d()`.
 */
package com.belveria;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.opengl.GLES20;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

import org.andengine.c.f.b_2;
import org.andengine.opengl.c.a.a.a_2;

public class WallpaperActivity
  extends BaseWallpaperService
  implements SharedPreferences.OnSharedPreferenceChangeListener, TouchHandler, org.andengine.input.sensor.a.h
{
  /**
   * Either 0 or 1, and only `o()` assigns it: 1 when the display was wider than tall at that call,
   * 0 otherwise (square included). Being static, every instance reads the same value;
   * `handleTouch`, `updateCloud`, `d()` and `onConfigurationChanged` all branch on it.
   */
  private static int orientationMode = 0;
  org.andengine.c.e.e pedestal;
  org.andengine.c.e.e dog;
  org.andengine.c.e.e glasses;
  org.andengine.c.e.e earLeft;
  org.andengine.c.e.e earRight;
  org.andengine.c.e.e hat;
  org.andengine.c.e.e necklace;
  org.andengine.c.e.e settingsIcon;
  org.andengine.c.e.e cloud;
  public SharedPreferences prefs;
  String orientationName;
  float touchDownX;
  /**
   * Last ACTION_UP x in view pixels; the single-tap branch of `handleTouchTimeout` compares it
   * with half of `screenWidth` to choose the left or right reaction set.
   */
  float touchUpX;
  org.andengine.b.c.b engineOptions;
  /**
   * Tilt multiplier of 5, 10 or 15, reassigned on every accelerometer sample from the
   * optionParallaxEffect preference.
   */
  int parallaxFactor;
  ParallaxBackground parallaxBackground;
  DisplayMetrics displayMetrics;
  private org.andengine.opengl.c.c.b glassesRegion;
  private org.andengine.opengl.c.c.b earLeftRegion;
  private org.andengine.opengl.c.c.b earRightRegion;
  private org.andengine.opengl.c.c.b hatRegion;
  private org.andengine.opengl.c.c.b necklaceRegion;
  /**
   * All eleven background regions come from the one `backgroundTexture` at offset 0,0;
   * `bgRegionDuplicate` and `bgRegion1` use the same file, and the scene method picks only among
   * `bgRegion1` to `bgRegion10`.
   */
  private org.andengine.opengl.c.c.b bgRegionDuplicate;
  private org.andengine.opengl.c.c.b bgRegion1;
  private org.andengine.opengl.c.c.b bgRegion2;
  private org.andengine.opengl.c.c.b bgRegion3;
  private org.andengine.opengl.c.c.b bgRegion4;
  private org.andengine.opengl.c.c.b bgRegion5;
  private org.andengine.opengl.c.c.b bgRegion6;
  private org.andengine.opengl.c.c.b bgRegion7;
  private org.andengine.opengl.c.c.b bgRegion8;
  private org.andengine.opengl.c.c.b bgRegion9;
  private org.andengine.opengl.c.c.b bgRegion10;
  private a_2 settingsTexture;
  private a_2 cloudTexture;
  private a_2 eyesTexture;
  private a_2 eyebrowsTexture;
  private a_2 backgroundTexture;
  private a_2 pedestalTexture;
  private a_2 dogTexture;
  private a_2 glassesTexture;
  private a_2 earLeftTexture;
  private a_2 earRightTexture;
  private a_2 hatTexture;
  private a_2 necklaceTexture;
  /**
   * Rebuilt together by `rebuildParticles` when the particle color preference changes, and each
   * one is added to `effectLayer`.
   */
  org.andengine.c.b.a_2 dustParticles;
  org.andengine.c.b.a_2 sparkleParticles;
  org.andengine.c.b.a_2 bubbleParticles;
  /**
   * Holds the three particle systems; `onConfigurationChanged` scales and moves it together with
   * the character.
   */
  org.andengine.c.a_2 effectLayer;
  /**
   * Created by the first counted tap; while it is non-null, later taps only raise `touchCount` and
   * no second timer is started.
   */
  CountDownTimer touchTimer;
  org.andengine.opengl.a.a_2 font;
  String[] textMessages;
  b_2 messageText;
  /**
   * Both are rebuilt on every `showMessage` call. The first arguments of their four stages add up
   * to 7.0 in each case (2.5 + 1 + 2.5 + 1 and 3 + 1 + 2 + 1).
   */
  org.andengine.c.a.h cloudModifier;
  org.andengine.c.a.h messageModifier;
  /**
   * Set only by `o()`: 560 by 1000 when portrait, 1000 by 560 when landscape. The scene method
   * places parts horizontally from `sceneWidth`, so the value is 0 until `o()` has run.
   */
  private int sceneWidth;
  private int sceneHeight;
  private org.andengine.b.a.a_2 camera;
  private org.andengine.c.c.e scene;
  private org.andengine.opengl.c.c.b settingsIconRegion;
  private org.andengine.opengl.c.c.b cloudRegion;
  private org.andengine.opengl.c.c.b particleRegion;
  private org.andengine.opengl.c.c.b pedestalRegion;
  private org.andengine.opengl.c.c.b dogRegion;
  private org.andengine.opengl.c.c.f eyesRegion;
  private org.andengine.opengl.c.c.f eyebrowsRegion;
  org.andengine.c.e.a_2 eyes;
  org.andengine.c.e.a_2 eyebrows;
  private org.andengine.opengl.c.a_2 particleTexture;
  org.andengine.a.c.a_2 soundEffect;
  /**
   * Color name read from optionParticleColor in `d()`; `getParticleColor` maps it and
   * `rebuildParticles` compares it with `lastColor`.
   */
  String particleColor;
  /**
   * Color the particles were last built with; it starts empty, so the first `rebuildParticles`
   * call with any non-empty color builds them.
   */
  String lastColor = "";
  String pedestalIcon;
  String glassesIcon;
  String hatIcon;
  String necklaceIcon;
  String backgroundIcon;
  String parallaxEffect;
  /**
   * Raw display size in pixels, refreshed by `o()`, `d()`, the scene method and each handled
   * orientation change; `handleTouch` and `handleTouchTimeout` measure touch positions against
   * these.
   */
  int screenHeight;
  int screenWidth;
  /**
   * Latest tilt readings rounded to two decimals; the two axes are swapped for any rotation other
   * than "portrait".
   */
  float accelX;
  float accelY;
  /**
   * Boxed flags filled from preferences in `d()` and null before that. `handleTouch` unboxes
   * `settingsIconEnabled` and `playRandomSound` unboxes `soundEnabled`, so both need `d()` to have
   * run; `showMessage` and `updateCloud` treat a null `messagesEnabled` as enabled.
   */
  Boolean parallaxEnabled;
  Boolean soundEnabled;
  Boolean animationEnabled;
  Boolean particlesBlinking;
  Boolean messagesEnabled;
  Boolean settingsIconEnabled;
  org.andengine.c.e.e background;
  final float particleRate = 60.0F;
  boolean particleBlinkState = false;
  float accelOffset = 0.0F;
  /**
   * Tilt from the last sample that passed the threshold in `b()`; it is added to the next
   * qualifying sample before scaling and is left alone by samples that fail.
   */
  float prevAccelX = 0.0F;
  float prevAccelY = 0.0F;
  int tiltMin = -15;
  int tiltMax = 15;
  int stepMin = 2;
  int stepMax = 4;
  float pendingX = 0.0F;
  float pendingY = 0.0F;
  /**
   * Scale for the dog, its parts and the cloud in landscape layouts. 0.6 × 0.56 = 0.336 and 0.6 ×
   * 1.79 = 1.074 give the mixed factors passed to `updateCloud` in `d()` and
   * `onConfigurationChanged`.
   */
  float smallScale = 0.6F;
  float zeroOffset = 0.0F;
  /**
   * One emitter area object shared by all three particle systems built in `rebuildParticles`.
   */
  org.andengine.c.b.a.d emitterArea = new org.andengine.c.b.a.d(500.0F, 500.0F, 1000.0F, 1000.0F);
  boolean startled = false;
  boolean busy = false;
  Dialog loadingScreen;
  int soundCounter = 0;
  /**
   * Replaced on every `updateCloud` call; the previous one is handed to `scene.b` before the new
   * one is made.
   */
  org.andengine.b.b.c.b messageTimer;
  /**
   * Raised by `startTouchTimer` for each counted tap and read by `handleTouchTimeout`, which
   * reacts only to the values 1 and 2.
   */
  int touchCount = 0;
  
  /**
   * Goes through `Float.toString` so the decimal text of the float is rounded rather than its
   * binary expansion. Example: 0.125F becomes "0.125", and HALF_UP at 2 places gives 0.13; -0.125F
   * gives -0.13, because HALF_UP rounds away from zero. A null value throws NullPointerException,
   * and NaN or infinity throws NumberFormatException from BigDecimal.
   */
  public static Float roundToDecimals(int decimals, Float value)
  {
    return Float.valueOf(new BigDecimal(Float.toString(value.floatValue())).setScale(decimals, RoundingMode.HALF_UP).floatValue());
  }
  
  /**
   * The three-entry array matches the 3 passed when `eyebrowsRegion` was created. Right-side
   * reactions use this method, while left-side ones use `animateEyebrowsBlink`, which puts the 200
   * in the first slot instead of the second.
   */
  void animateEyebrows()
  {
    eyebrows.a(new long[] { 0L, 200L, 0L }, false, new PulseSequenceStartListener(this));
  }
  
  /**
   * Calls `eyes.a(2)` before the five-entry sequence, which is the same call the scene method
   * makes right after creating `eyes`. Here the 200 sits in the last of the five slots, and
   * reactions 5 and 6 use this on both halves of the screen.
   */
  void animateEyes()
  {
    eyes.a(2);
    eyes.a(new long[] { 0L, 0L, 0L, 0L, 200L }, false, new ZoomSequenceStartListener(this));
  }
  
  /**
   * The intent starts from `getApplicationContext()`, which is not an Activity, so Android
   * requires FLAG_ACTIVITY_NEW_TASK for `startActivity` to launch it.
   */
  void openSettings()
  {
    Intent intent = new Intent(getApplicationContext(), WallpaperSettings.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }
  
  /**
   * Maps the display rotation to a name and stores it in `orientationName` as a side effect as
   * well as returning it. ROTATION_0, 90 and 180 have their own cases; ROTATION_270 and any other
   * value fall through to "reverse landscape". `b()` only tests for "portrait", so the three other
   * names all lead to the swapped axes there.
   */
  public String getOrientationName(Context context)
  {
    String name = "";
    switch (((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation())
    {
    case Surface.ROTATION_0: 
      name = "portrait";
      orientationName = "portrait";
      return name;
    case Surface.ROTATION_90: 
      name = "landscape";
      orientationName = "landscape";
      return name;
    case Surface.ROTATION_180: 
      name = "reverse portrait";
      orientationName = "reverse portrait";
      return name;
    }
    name = "reverse landscape";
    orientationName = "reverse landscape";
    return name;
  }
  
  /**
   * Changes one setting on the options it is given, then passes that same object to the new
   * instance it returns.
   */
  @Override
  public org.andengine.b.a_2 a(org.andengine.b.c.b options)
  {
    options.e().a(true);
    return new org.andengine.b.a_2(options);
  }
  
  /**
   * Builds one message from a random entry of `textMessages`, sizes and places it from the current
   * cloud, and builds new modifiers for cloud and text. `updateCloud` calls this right after
   * replacing `cloud`, so every read of `cloud` here sees the new object.
   */
  public void showMessage(float scaleX, float scaleY)
  {
    // The previous `messageText` goes to `scene.c` before the field is overwritten below; on the
    // first call the field is still null.
    scene.c(messageText);
    // `textMessages` is loaded by the resource method; an empty array would make `nextInt(0)`
    // throw IllegalArgumentException.
    int i = new Random().nextInt(textMessages.length);
    String message = textMessages[i];
    messageText = new b_2(0.0F, 0.0F, font, message, getVertexBufferObjectManager());
    // Ratio of `cloud.z()` to `messageText.z()` times 0.85, cut by a further quarter when it
    // reaches 1. Example: 300 and 200 give 0.85 × 1.5 = 1.275, which becomes 0.956; 300 and 400
    // give 0.6375, which stays as it is.
    float scale = 0.85F * cloud.z() / messageText.z();
    if (scale >= 1.0F) {
      scale *= 0.75F;
    }
    messageText.d(scale * scaleX);
    messageText.e(scale * scaleY);
    // Example: if `cloud.g()` is 321, `cloudRegion.b()` is 358 and `messageText.z()` is 200, then
    // x = 321 + 179 - 100 = 400; y follows the same pattern with `h()`, `c()` and `A()`.
    messageText.a_(cloud.g() + cloudRegion.b() / 2.0F - messageText.z() / 2.0F, cloud.h() + cloudRegion.c() / 2.0F - messageText.A() / 2.0F);
    messageText.g(0.0F);
    scene.b(messageText);
    // The two `k` stages run from 0 up to `scaleX`/`scaleY` and back to 0. `updateCloud` sets the
    // new cloud's `f(0.0F)` just before calling here, which matches the 0 these stages start from.
    cloudModifier = new org.andengine.c.a.h(new SceneLoadListener(this), 1, new EmptyAreaListener(this), new org.andengine.c.a.l(new org.andengine.c.a.b(2.5F), new org.andengine.c.a.k(1.0F, 0.0F, scaleX, 0.0F, scaleY, org.andengine.f.h.a.b.a()), new org.andengine.c.a.b(2.5F), new org.andengine.c.a.k(1.0F, scaleX, 0.0F, scaleY, 0.0F, org.andengine.f.h.a.c.a())));
    messageModifier = new org.andengine.c.a.h(new EntityLoadAltListener(this), 1, new EmptyAreaAltListener(this), new org.andengine.c.a.l(new org.andengine.c.a.b(3.0F), new org.andengine.c.a.a(1.0F, 0.0F, 1.0F, org.andengine.f.h.a.b.a()), new org.andengine.c.a.b(2.0F), new org.andengine.c.a.a(1.0F, 1.0F, 0.0F, org.andengine.f.h.a.c.a())));
    // Only an explicit false counts as disabled; null, as well as true, takes the path further
    // down that calls `cloud.a(true)` and attaches both modifiers.
    if ((messagesEnabled != null) && (!messagesEnabled.booleanValue()))
    {
      if ((messagesEnabled != null) && (!messagesEnabled.booleanValue()))
      {
        if (messageText != null)
        {
          messageText.b(messageModifier);
          messageText.a(false);
        }
        if (cloud != null)
        {
          cloud.b(cloudModifier);
          cloud.a(false);
        }
      }
      // With messages off, the method returns here, so neither `cloud.a(true)` nor the two attach
      // calls below are reached.
      return;
    }
    if (messageText != null) {
      messageText.a(messageModifier);
    }
    if (cloud != null)
    {
      cloud.a(true);
      cloud.a(cloudModifier);
    }
  }
  
  /**
   * Records x on ACTION_DOWN and ACTION_UP; other actions such as MOVE and CANCEL are ignored. On
   * ACTION_UP, taps inside the settings boxes open settings and all other taps feed the reaction
   * timer.
   */
  @Override
  public void handleTouch(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      touchDownX = event.getX();
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      touchUpX = event.getX();
      // Unboxing fails with NullPointerException if `d()` has not yet set `settingsIconEnabled`.
      if (settingsIconEnabled.booleanValue())
      {
        // taps in the area of the settings icon open the settings screen
        if ((event.getX() >= 0.0F) && (event.getX() <= 130.0F) && (event.getY() >= 0.0F) && (event.getY() <= 170.0F))
        {
          // The first box (x 0 to 130, y 0 to 170 in view pixels) applies in every orientation.
          // The next two tests only add area for landscape screens, very tall screens, or a
          // portrait display while `orientationMode` is 1.
          openSettings();
        }
        else if (((event.getX() >= 0.0F) && (event.getX() < 130.0F) && (event.getY() >= 50.0F) && (event.getY() < 200.0F) && (screenHeight < screenWidth)) || ((event.getX() >= 0.0F) && (event.getX() < 250.0F) && (event.getY() >= 0.0F) && (event.getY() < 450.0F) && (screenHeight < screenWidth) && (screenHeight > 2000)))
        {
          // Landscape only: x below 130 with y from 50 to 200, or, on landscape screens more than
          // 2000 pixels high, x below 250 with y below 450.
          openSettings();
        }
        else if (((event.getX() >= 125.0F) && (event.getX() < 180.0F) && (event.getY() >= 55.0F) && (event.getY() < 180.0F) && (screenHeight > screenWidth) && (orientationMode == 1)) || ((event.getX() >= 0.0F) && (event.getX() < 350.0F) && (event.getY() >= 0.0F) && (event.getY() < 400.0F) && (screenHeight > screenWidth) && (screenHeight > 2000)))
        {
          // Portrait only: x from 125 to 180 with y from 55 to 180 when `orientationMode` is 1, or
          // x below 350 with y below 400 when `screenHeight` exceeds 2000. Example: a tap at (200,
          // 300) on a 1440 by 2560 portrait screen misses the first box but opens settings here.
          openSettings();
        }
        else
        {
          // A tap outside every box counts toward the reaction timer.
          startTouchTimer(event);
        }
      }
      else
      {
        // With the icon turned off, every up event is counted, including taps in the corner.
        startTouchTimer(event);
      }
    }
  }
  
  /**
   * Only calls `callback.a()`; the scene passed in is not used here.
   */
  @Override
  public void a(org.andengine.c.c.e scene, org.andengine.e.d callback)
  {
    callback.a();
  }
  
  /**
   * Loads every asset in a fixed order, calling `f()` on each texture only after its regions are
   * created, and ends with the sensor and then `callback.a()`. The scene method needs all of these
   * regions to be set, since it hands them straight to the constructors.
   */
  @Override
  public void a(org.andengine.e.b callback)
  {
    // The message pool that `showMessage` draws from at random.
    textMessages = getResources().getStringArray(R.array.textMessageArray);
    try
    {
      // The first clip is created with `a(1.0F)` applied; `playRandomSound` and `blinkEyes` later
      // release it and load others in its place.
      soundEffect = org.andengine.a.c.b.a(getEngine().j(), this, "mfx/cat1pred.mp3");
      soundEffect.a(1.0F);
      // An IOException from any step in this block is only printed, and loading continues below
      // with whatever the earlier steps assigned.
      particleTexture = new org.andengine.opengl.c.b.a(getTextureManager(), getAssets(), "gfx/particle1.png", org.andengine.opengl.c.f.f);
      settingsTexture = new a_2(getTextureManager(), 95, 95, org.andengine.opengl.c.f.f);
      dogTexture = new a_2(getTextureManager(), 430, 730, org.andengine.opengl.c.f.f);
      glassesTexture = new a_2(getTextureManager(), 430, 730, org.andengine.opengl.c.f.f);
      earLeftTexture = new a_2(getTextureManager(), 164, 116, org.andengine.opengl.c.f.f);
      earRightTexture = new a_2(getTextureManager(), 164, 116, org.andengine.opengl.c.f.f);
      hatTexture = new a_2(getTextureManager(), 430, 730, org.andengine.opengl.c.f.f);
      pedestalTexture = new a_2(getTextureManager(), 1100, 223, org.andengine.opengl.c.f.f);
      necklaceTexture = new a_2(getTextureManager(), 430, 730, org.andengine.opengl.c.f.f);
      eyesTexture = new a_2(getTextureManager(), 228, 480, org.andengine.opengl.c.f.f);
      eyebrowsTexture = new a_2(getTextureManager(), 391, 402, org.andengine.opengl.c.f.f);
      cloudTexture = new a_2(getTextureManager(), 358, 254, org.andengine.opengl.c.f.f);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    // Each region is loaded at offset 0,0 into a texture of its own, except the background
    // regions, which all share `backgroundTexture`.
    settingsIconRegion = org.andengine.opengl.c.a.a.b.a(settingsTexture, this, "gfx/settings2.png", 0, 0);
    settingsTexture.f();
    particleRegion = org.andengine.opengl.c.c.e.a(particleTexture);
    particleTexture.f();
    dogRegion = org.andengine.opengl.c.a.a.b.a(dogTexture, this, "gfx/dog.png", 0, 0);
    glassesRegion = org.andengine.opengl.c.a.a.b.a(glassesTexture, this, "gfx/naocare1.png", 0, 0);
    earLeftRegion = org.andengine.opengl.c.a.a.b.a(earLeftTexture, this, "gfx/sapica_l.png", 0, 0);
    earRightRegion = org.andengine.opengl.c.a.a.b.a(earRightTexture, this, "gfx/sapica_r.png", 0, 0);
    hatRegion = org.andengine.opengl.c.a.a.b.a(hatTexture, this, "gfx/kapa1.png", 0, 0);
    pedestalRegion = org.andengine.opengl.c.a.a.b.a(pedestalTexture, this, "gfx/postolje1.png", 0, 0);
    necklaceRegion = org.andengine.opengl.c.a.a.b.a(necklaceTexture, this, "gfx/ogrlica1.png", 0, 0);
    // The final 1 and 5 here, and the 1 and 3 for eyebrows below, match the five-entry arrays
    // passed to `eyes.a` and the three-entry arrays passed to `eyebrows.a` in the animation
    // methods.
    eyesRegion = org.andengine.opengl.c.a.a.b.a(eyesTexture, getAssets(), "gfx/oci.png", 0, 0, 1, 5);
    eyebrowsRegion = org.andengine.opengl.c.a.a.b.a(eyebrowsTexture, getAssets(), "gfx/brkovi.png", 0, 0, 1, 3);
    cloudRegion = org.andengine.opengl.c.a.a.b.a(cloudTexture, this, "gfx/oblacic5.png", 0, 0);
    // The font gets its own 512 by 512 texture with option `f.b` rather than the `f.f` used above,
    // and it draws at size 40 in `Color.BLACK` from BelloPro.otf.
    a_2 fontTexture = new a_2(getTextureManager(), 512, 512, org.andengine.opengl.c.f.b);
    font = org.andengine.opengl.a.b.a(getFontManager(), fontTexture, getAssets(), "BelloPro.otf", 40.0F, true, Color.BLACK);
    font.d();
    dogTexture.f();
    glassesTexture.f();
    earLeftTexture.f();
    earRightTexture.f();
    hatTexture.f();
    pedestalTexture.f();
    necklaceTexture.f();
    eyesTexture.f();
    eyebrowsTexture.f();
    cloudTexture.f();
    // `d()` later repeats this same load call for `backgroundTexture` at 0,0 with the file the
    // preference names, instead of building new regions.
    backgroundTexture = new a_2(getTextureManager(), 1100, 1100, org.andengine.opengl.c.f.b);
    bgRegionDuplicate = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg1.jpg", 0, 0);
    bgRegion1 = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg1.jpg", 0, 0);
    bgRegion2 = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg2.jpg", 0, 0);
    bgRegion3 = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg3.jpg", 0, 0);
    bgRegion4 = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg4.jpg", 0, 0);
    bgRegion5 = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg5.jpg", 0, 0);
    bgRegion6 = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg6.jpg", 0, 0);
    bgRegion7 = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg7.jpg", 0, 0);
    bgRegion8 = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg8.jpg", 0, 0);
    bgRegion9 = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg9.jpg", 0, 0);
    bgRegion10 = org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg10.jpg", 0, 0);
    backgroundTexture.f();
    // Enabled here before `prefs` exists; `b()` reads `prefs` on every sample, so a sample must
    // not arrive before the scene method assigns it.
    enableAccelerationSensor(this);
    callback.a();
  }
  
  /**
   * Builds the scene once: it reads the background and parallax preferences, measures the display,
   * creates every part at portrait or landscape positions, adds them to the scene and hands the
   * scene to `callback.a`.
   */
  @Override
  public void a(org.andengine.e.c callback)
  {
    engine.a(new org.andengine.c.g.c());
    scene = new org.andengine.c.c.e();
    // The background colour is given as three channel values between 0 and 1.
    parallaxBackground = new ParallaxBackground(0.59607846F, 0.83137256F, 0.8627451F);
    prefs = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE);
    prefs.registerOnSharedPreferenceChangeListener(this);
    // `onSharedPreferenceChanged` has an empty body, so this call has no effect; preferences are
    // applied when `d()` rereads them.
    onSharedPreferenceChanged(prefs, null);
    // The default here comes from R.string.firstPicture, while `d()` defaults the same key to
    // R.string.defaultBgIconLocation.
    backgroundIcon = prefs.getString("optionBackground", getString(R.string.firstPicture));
    parallaxEffect = prefs.getString("optionParallaxEffect", getString(R.string.firstParallaxEffect));
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
    // Portrait and landscape use different hard-coded coordinates; only a strictly taller screen
    // takes the portrait branch.
    if (screenHeight > screenWidth)
    {
      // The preference holds ".png" names while the regions were loaded from ".jpg" files. A value
      // matching none of the ten leaves `background` unassigned, null on the first build, before
      // it is wrapped in the ParallaxEntity below.
      if (backgroundIcon.equalsIgnoreCase("bg1.png"))
      {
        background = new org.andengine.c.e.e(-270.0F, -50.0F, bgRegion1, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg2.png"))
      {
        background = new org.andengine.c.e.e(-270.0F, -50.0F, bgRegion2, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg3.png"))
      {
        background = new org.andengine.c.e.e(-270.0F, -50.0F, bgRegion3, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg4.png"))
      {
        background = new org.andengine.c.e.e(-270.0F, -50.0F, bgRegion4, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg5.png"))
      {
        background = new org.andengine.c.e.e(-270.0F, -50.0F, bgRegion5, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg6.png"))
      {
        background = new org.andengine.c.e.e(-270.0F, -50.0F, bgRegion6, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg7.png"))
      {
        background = new org.andengine.c.e.e(-270.0F, -50.0F, bgRegion7, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg8.png"))
      {
        background = new org.andengine.c.e.e(-270.0F, -50.0F, bgRegion8, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg9.png"))
      {
        background = new org.andengine.c.e.e(-270.0F, -50.0F, bgRegion9, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg10.png"))
      {
        background = new org.andengine.c.e.e(-270.0F, -50.0F, bgRegion10, getVertexBufferObjectManager());
      }
      // The 220 offset equals the first value passed to the camera for portrait in `o()`. Example:
      // `sceneWidth` 560 gives 220 + 280 = 500; if `earLeftRegion.b()` is 164, its texture width,
      // the ears land at 500 - 82 ∓ 110, which is 308 and 528, the same values
      // `onConfigurationChanged` restores for portrait.
      earLeft = new org.andengine.c.e.e(220 + sceneWidth / 2 - earLeftRegion.b() / 2.0F - 110.0F, 817.0F, earLeftRegion, getVertexBufferObjectManager());
      earRight = new org.andengine.c.e.e(220 + sceneWidth / 2 - earRightRegion.b() / 2.0F + 110.0F, 817.0F, earRightRegion, getVertexBufferObjectManager());
      // If `dogRegion.b()` is 430, its texture width, x = 500 - 215 = 285; hat, glasses and
      // necklace share the same x and y 270.
      dog = new org.andengine.c.e.e(220 + sceneWidth / 2 - dogRegion.b() / 2.0F, 270.0F, dogRegion, getVertexBufferObjectManager());
      pedestal = new org.andengine.c.e.e(-50.0F, 777.0F, pedestalRegion, getVertexBufferObjectManager());
      hat = new org.andengine.c.e.e(220 + sceneWidth / 2 - hatRegion.b() / 2.0F, 270.0F, hatRegion, getVertexBufferObjectManager());
      glasses = new org.andengine.c.e.e(220 + sceneWidth / 2 - glassesRegion.b() / 2.0F, 270.0F, glassesRegion, getVertexBufferObjectManager());
      necklace = new org.andengine.c.e.e(220 + sceneWidth / 2 - necklaceRegion.b() / 2.0F, 270.0F, necklaceRegion, getVertexBufferObjectManager());
      eyes = new org.andengine.c.e.a_2(220 + sceneWidth / 2 - eyesRegion.b() / 2.0F + 2.0F, 478.0F, eyesRegion, getVertexBufferObjectManager());
      eyebrows = new org.andengine.c.e.a_2(220 + sceneWidth / 2 - eyebrowsRegion.b() / 2.0F, 575.0F, eyebrowsRegion, getVertexBufferObjectManager());
      cloud = new org.andengine.c.e.e(321.0F, 100.0F, cloudRegion, getVertexBufferObjectManager());
      // If `settingsIconRegion` is 95 by 95 like its texture, this gives (222.5, 47.5), the same
      // position `onConfigurationChanged` sets for portrait.
      settingsIcon = new org.andengine.c.e.e(270.0F - settingsIconRegion.b() / 2.0F, 0.0F + settingsIconRegion.c() / 2.0F, settingsIconRegion, getVertexBufferObjectManager());
    }
    else
    {
      // Landscape positions have no 220 offset, matching the camera's first value of 0 in the
      // landscape branch of `o()`.
      if (backgroundIcon.equalsIgnoreCase("bg1.png"))
      {
        background = new org.andengine.c.e.e(-50.0F, -270.0F, bgRegion1, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg2.png"))
      {
        background = new org.andengine.c.e.e(-50.0F, -270.0F, bgRegion2, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg3.png"))
      {
        background = new org.andengine.c.e.e(-50.0F, -270.0F, bgRegion3, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg4.png"))
      {
        background = new org.andengine.c.e.e(-50.0F, -270.0F, bgRegion4, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg5.png"))
      {
        background = new org.andengine.c.e.e(-50.0F, -270.0F, bgRegion5, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg6.png"))
      {
        background = new org.andengine.c.e.e(-50.0F, -270.0F, bgRegion6, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg7.png"))
      {
        background = new org.andengine.c.e.e(-50.0F, -270.0F, bgRegion7, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg8.png"))
      {
        background = new org.andengine.c.e.e(-50.0F, -270.0F, bgRegion8, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg9.png"))
      {
        background = new org.andengine.c.e.e(-50.0F, -270.0F, bgRegion9, getVertexBufferObjectManager());
      }
      else if (backgroundIcon.equalsIgnoreCase("bg10.png"))
      {
        background = new org.andengine.c.e.e(-50.0F, -270.0F, bgRegion10, getVertexBufferObjectManager());
      }
      dog = new org.andengine.c.e.e(sceneWidth / 2 - dogRegion.b() / 2.0F, 220.0F, dogRegion, getVertexBufferObjectManager());
      hat = new org.andengine.c.e.e(sceneWidth / 2 - hatRegion.b() / 2.0F, 220.0F, hatRegion, getVertexBufferObjectManager());
      pedestal = new org.andengine.c.e.e(-50.0F, 607.0F, pedestalRegion, getVertexBufferObjectManager());
      glasses = new org.andengine.c.e.e(sceneWidth / 2 - glassesRegion.b() / 2.0F, 220.0F, glassesRegion, getVertexBufferObjectManager());
      // Unlike the other parts, the eyes use a fixed x of 388 instead of a position derived from
      // `sceneWidth`.
      eyes = new org.andengine.c.e.a_2(388.0F, 475.0F, eyesRegion, getVertexBufferObjectManager());
      eyebrows = new org.andengine.c.e.a_2(sceneWidth / 2 - eyebrowsRegion.b() / 2.0F, 525.0F, eyebrowsRegion, getVertexBufferObjectManager());
      necklace = new org.andengine.c.e.e(sceneWidth / 2 - necklaceRegion.b() / 2.0F, 220.0F, necklaceRegion, getVertexBufferObjectManager());
      earLeft = new org.andengine.c.e.e(sceneWidth / 2 - earLeftRegion.b() / 2.0F - 70.0F, 640.0F, earLeftRegion, getVertexBufferObjectManager());
      earRight = new org.andengine.c.e.e(sceneWidth / 2 - earLeftRegion.b() / 2.0F + 70.0F, 640.0F, earRightRegion, getVertexBufferObjectManager());
      cloud = new org.andengine.c.e.e(440.0F, 198.0F, cloudRegion, getVertexBufferObjectManager());
      // Every landscape part except background, pedestal and settings icon is shrunk by
      // `smallScale`.
      cloud.f(smallScale);
      earLeft.f(smallScale);
      earRight.f(smallScale);
      dog.f(smallScale);
      eyebrows.f(smallScale);
      glasses.f(smallScale);
      eyes.f(smallScale);
      necklace.f(smallScale);
      hat.f(smallScale);
      settingsIcon = new org.andengine.c.e.e(0.0F, 270.0F, settingsIconRegion, getVertexBufferObjectManager());
    }
    eyes.a(2);
    // The background is the only entity on the parallax background, with 0.1 for both factors.
    parallaxBackground.addEntity(new ParallaxEntity(0.1F, 0.1F, background));
    scene.a(parallaxBackground);
    scene.b(true);
    effectLayer = new org.andengine.c.a_2();
    scene.b(effectLayer);
    scene.b(dog);
    scene.b(eyes);
    scene.b(hat);
    scene.b(glasses);
    scene.b(necklace);
    scene.b(pedestal);
    scene.b(earLeft);
    scene.b(earRight);
    scene.b(eyebrows);
    // Pairs with `updateCloud`, which does the same `c` then `b` sequence when it replaces the
    // cloud.
    scene.c(cloud);
    scene.b(cloud);
    float cloudScale;
    // Portrait uses full size, landscape uses `smallScale`; `updateCloud` immediately replaces the
    // cloud made above and also starts the first message and its timer.
    if (screenHeight > screenWidth) {
      cloudScale = 1.0F;
    } else {
      cloudScale = smallScale;
    }
    updateCloud(cloudScale, cloudScale);
    scene.b(settingsIcon);
    // `callback.a` receives the scene only after every part, including the settings icon, has been
    // added.
    callback.a(scene);
  }
  
  @Override
  public void a(org.andengine.input.sensor.a.a data) {}
  
  /**
   * Replaces the cloud with a new object positioned for the current screen shape and
   * `orientationMode`, shows a fresh message sized by `scaleX` and `scaleY`, and swaps in a new
   * repeating message timer. Callers pass the stretch factors of the current layout, for example
   * (1.79, 0.56) for a portrait screen in landscape mode.
   */
  void updateCloud(float scaleX, float scaleY)
  {
    // The outgoing cloud goes to `scene.c` before the field is reassigned, which leaves one cloud
    // in the scene at a time.
    scene.c(cloud);
    // the cloud is re-created at the position for the current orientation
    if (screenHeight > screenWidth)
    {
      cloud.d(scaleX);
      cloud.e(scaleY);
      // Four positions: portrait with mode 0 sits above the dog, portrait with mode 1 at (440,
      // 230), landscape with mode 1 at (440, 220), and landscape with mode 0 again relative to the
      // dog.
      if (orientationMode == 0) {
        // Example: if `dog.h()` is 270 and `cloudRegion.c()` is 254, y = 270 - 254 + 30 = 46.
        cloud = new org.andengine.c.e.e(321.0F, dog.h() - cloudRegion.c() + 30.0F, cloudRegion, getVertexBufferObjectManager());
      } else {
        cloud = new org.andengine.c.e.e(440.0F, 230.0F, cloudRegion, getVertexBufferObjectManager());
      }
    }
    else
    {
      cloud.d(scaleX);
      cloud.e(scaleY);
      if (orientationMode == 1) {
        cloud = new org.andengine.c.e.e(440.0F, 220.0F, cloudRegion, getVertexBufferObjectManager());
      } else {
        cloud = new org.andengine.c.e.e(321.0F, dog.h() - cloudRegion.c() + 20.0F, cloudRegion, getVertexBufferObjectManager());
      }
    }
    scene.b(cloud);
    // The new cloud begins at scale 0, and the modifiers in showMessage grow it in.
    cloud.f(0.0F);
    // Must follow the new cloud being added, because `showMessage` sizes and positions the text
    // from `cloud`.
    showMessage(scaleX, scaleY);
    // The previous timer goes to `scene.b` before the field is replaced, so repeated calls do not
    // leave older timers behind in the scene.
    if (messageTimer != null) {
      scene.b(messageTimer);
    }
    // The timer carries this call's `scaleX` and `scaleY` into PositionedTouchCallback.
    messageTimer = new org.andengine.b.b.c.b(60.0F, true, new PositionedTouchCallback(this, scaleX, scaleY));
    // As in `showMessage`, only an explicit false counts as disabled: the new timer then takes the
    // same `scene.b` path and never reaches `scene.a`, and both cloud and text get `a(false)`.
    if ((messagesEnabled != null) && (!messagesEnabled.booleanValue()))
    {
      if (messageTimer != null) {
        scene.b(messageTimer);
      }
      if (cloud != null) {
        cloud.a(false);
      }
      if (messageText != null) {
        messageText.a(false);
      }
    }
    else
    {
      scene.a(messageTimer);
    }
  }
  
  /**
   * Runs the reaction for the counted taps. Two taps pick a fixed pair of animations by the passed
   * event's x; one tap picks one of seven outcomes by `touchUpX`. Any other count only skips both
   * branches, and both 1 and 2 play a random sound first.
   */
  void handleTouchTimeout(MotionEvent event)
  {
    if (touchCount == 2)
    {
      playRandomSound();
      // Integer division: a 1081-pixel-wide screen gives 540, so a tap at x 540.0 counts as the
      // right half; the `else if` is the exact complement, so one side always runs.
      if (event.getX() >= screenWidth / 2)
      {
        animateEyesRightSlide();
        animateEyebrows();
      }
      else if (event.getX() < screenWidth / 2)
      {
        animateEyesLeftFade();
        animateEyebrowsBlink();
      }
    }
    if (touchCount == 1)
    {
      // reaction is in the range 0..6. Values 0 and 1 both pick the plain eye glance, which makes it
      // twice as likely as any other reaction.
      int reaction = new Random().nextInt(7);
      playRandomSound();
      // Uses the latest up position rather than the event passed in, which belongs to the first
      // tap of the sequence.
      if (touchUpX >= screenWidth / 2)
      {
        if (reaction <= 1)
        {
          animateEyesRight();
        }
        else if (reaction == 2)
        {
          animateEyebrows();
        }
        else if (reaction == 3)
        {
          animateEyebrows();
          animateEyesRight();
        }
        else if (reaction == 4)
        {
          animateEyesRight();
          animateEyebrows();
        }
        else if (reaction == 5)
        {
          animateEyes();
        }
        else if (reaction >= 6)
        {
          // `reaction` is at most 6, so this branch covers exactly the value 6.
          animateEyes();
          animateEyebrows();
        }
      }
      else if (touchUpX < screenWidth / 2)
      {
        if (reaction <= 1)
        {
          animateEyesLeft();
        }
        else if (reaction == 2)
        {
          animateEyebrowsBlink();
        }
        else if (reaction == 3)
        {
          animateEyesLeft();
          animateEyebrowsBlink();
        }
        else if (reaction == 4)
        {
          animateEyebrowsBlink();
          animateEyesLeft();
        }
        else if (reaction == 5)
        {
          animateEyes();
        }
        else if (reaction >= 6)
        {
          animateEyes();
          animateEyebrowsBlink();
        }
      }
    }
  }
  
  /**
   * Converts each accelerometer sample into a parallax shift: it reads the strength preference,
   * rounds both axes to two decimals, swaps them unless the rotation is "portrait", and moves the
   * background only when both axes are tilted. `prefs` must already be assigned by the scene
   * method or `d()`.
   */
  @Override
  public void b(org.andengine.input.sensor.a.a data)
  {
    // Rereading the preference on every sample lets a strength change take effect without a
    // restart.
    parallaxEffect = prefs.getString("optionParallaxEffect", getString(R.string.firstParallaxEffect));
    if (parallaxEffect.equalsIgnoreCase("small")) {
      parallaxFactor = 5;
    } else if (parallaxEffect.equalsIgnoreCase("medium")) {
      parallaxFactor = 10;
    } else {
      parallaxFactor = 15;
    }
    data.a(1);
    orientationName = getOrientationName(this);
    // Reverse portrait also takes the swapped branch, because only the exact name "portrait" keeps
    // the axes as read.
    if (orientationName.equalsIgnoreCase("portrait"))
    {
      accelX = roundToDecimals(2, Float.valueOf(data.a())).floatValue();
      accelY = roundToDecimals(2, Float.valueOf(data.b())).floatValue();
    }
    else
    {
      accelX = roundToDecimals(2, Float.valueOf(data.b())).floatValue();
      accelY = roundToDecimals(2, Float.valueOf(data.a())).floatValue();
    }
    // The four clauses together mean that both axes must exceed 0.15 in magnitude. A rounded 0.15F
    // is still larger than 0.15D, so exactly ±0.15 passes, while (0.40, 0.10) fails and leaves the
    // background and the previous values untouched.
    if (((accelX > 0.15D) && (accelY > 0.15D)) || ((accelX > 0.15D) && (accelY < -0.15D)) || ((accelX < -0.15D) && (accelY < -0.15D)) || ((accelX < -0.15D) && (accelY > 0.15D)))
    {
      // Sums the previous and current tilt, then scales. Example: previous (0.20, -0.30), current
      // (0.40, -0.50) and factor 10 give (6.0, -8.0).
      parallaxBackground.setParallaxValue((prevAccelX + accelX) * parallaxFactor, (prevAccelY + accelY) * parallaxFactor);
      prevAccelX = accelX;
      prevAccelY = accelY;
    }
  }
  
  /**
   * Every counted tap raises `touchCount`, but only the first one, while `touchTimer` is null,
   * creates the TouchTimerTask, and it keeps that tap's event.
   */
  void startTouchTimer(MotionEvent event)
  {
    touchCount += 1;
    if (touchTimer == null) {
      touchTimer = new TouchTimerTask(this, 1000L, 500L, event).start();
    }
  }
  
  /**
   * Reloads every preference, refreshes the screen size, turns the sensor on or off, replaces the
   * cloud, rebuilds particles when needed and calls `super.d()`. It then applies the chosen
   * settings-icon visibility and the accessory, pedestal and background images. It uses
   * `settingsIcon`, `glasses`, `necklace`, `hat` and the textures, so the resource and scene
   * methods must have run first.
   */
  @Override
  public void d()
  {
    prefs = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE);
    prefs.registerOnSharedPreferenceChangeListener(this);
    onSharedPreferenceChanged(prefs, null);
    // Some defaults here differ from the scene method's, for example
    // R.string.defaultBgIconLocation instead of R.string.firstPicture for optionBackground.
    backgroundIcon = prefs.getString("optionBackground", getString(R.string.defaultBgIconLocation));
    glassesIcon = prefs.getString("optionGlasses", getString(R.string.defaultGlassesIconLocation));
    necklaceIcon = prefs.getString("optionNecklace", getString(R.string.defaultNeckalceIconLocation));
    hatIcon = prefs.getString("optionHat", getString(R.string.defaultHatIconLocation));
    pedestalIcon = prefs.getString("optionBad", getString(R.string.defaultBadIconLocation));
    particleColor = prefs.getString("optionParticleColor", getString(R.string.firstColor));
    parallaxEffect = prefs.getString("optionParallaxEffect", getString(R.string.firstParallaxEffect));
    parallaxEnabled = Boolean.valueOf(prefs.getBoolean("optionParallax", true));
    soundEnabled = Boolean.valueOf(false);
    animationEnabled = Boolean.valueOf(prefs.getBoolean("optionAnimation", true));
    particlesBlinking = Boolean.valueOf(prefs.getBoolean("optionParticleBlinking", true));
    settingsIconEnabled = Boolean.valueOf(prefs.getBoolean("optionSettingsIcon", true));
    messagesEnabled = Boolean.valueOf(prefs.getBoolean("optionMessages", true));
    displayMetrics = new DisplayMetrics();
    ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
    screenWidth = displayMetrics.widthPixels;
    screenHeight = displayMetrics.heightPixels;
    // The accelerometer is enabled only when parallax is on; otherwise it is disabled.
    if (parallaxEnabled.booleanValue()) {
      enableAccelerationSensor(this);
    } else {
      disableAccelerationSensor();
    }
    // Cloud scale per case: portrait with mode 0 gets (1, 1), portrait with mode 1 gets (1.79,
    // 0.56), landscape with mode 0 gets (0.336, 1.074), which is 0.6 × 0.56 and 0.6 × 1.79, and
    // landscape with mode 1 gets (0.6, 0.6). `o()` only ever sets mode 0 or 1, so one of the four
    // always runs.
    if (screenHeight > screenWidth)
    {
      if (orientationMode == 0) {
        updateCloud(1.0F, 1.0F);
      } else if (orientationMode == 1) {
        updateCloud(1.79F, 0.56F);
      }
    }
    else if (orientationMode == 0)
    {
      updateCloud(0.33600003F, 1.074F);
    }
    else if (orientationMode == 1)
    {
      updateCloud(0.6F, 0.6F);
    }
    // Rebuilds only when the color differs from `lastColor`, so changing only the blinking option
    // does not update `particleBlinkState`.
    rebuildParticles();
    playRandomSound();
    super.d();
    if (settingsIconEnabled.booleanValue()) {
      settingsIcon.a(true);
    } else {
      settingsIcon.a(false);
    }
    // Names ending in a bare "naocare.png" hide the glasses; naocare1 to naocare5 reload the
    // texture with that file. Any other name keeps the glasses visible with whatever the texture
    // last held. The necklace and hat blocks below follow the same rule.
    if (glassesIcon.equalsIgnoreCase("naocare.png"))
    {
      glassesTexture.l();
      glasses.a(false);
    }
    else
    {
      glasses.a(true);
      if (glassesIcon.equalsIgnoreCase("naocare1.png"))
      {
        glassesTexture.l();
        org.andengine.opengl.c.a.a.b.a(glassesTexture, this, "gfx/naocare1.png", 0, 0);
      }
      else if (glassesIcon.equalsIgnoreCase("naocare2.png"))
      {
        glassesTexture.l();
        org.andengine.opengl.c.a.a.b.a(glassesTexture, this, "gfx/naocare2.png", 0, 0);
      }
      else if (glassesIcon.equalsIgnoreCase("naocare3.png"))
      {
        glassesTexture.l();
        org.andengine.opengl.c.a.a.b.a(glassesTexture, this, "gfx/naocare3.png", 0, 0);
      }
      else if (glassesIcon.equalsIgnoreCase("naocare4.png"))
      {
        glassesTexture.l();
        org.andengine.opengl.c.a.a.b.a(glassesTexture, this, "gfx/naocare4.png", 0, 0);
      }
      else if (glassesIcon.equalsIgnoreCase("naocare5.png"))
      {
        glassesTexture.l();
        org.andengine.opengl.c.a.a.b.a(glassesTexture, this, "gfx/naocare5.png", 0, 0);
      }
    }
    if (necklaceIcon.equalsIgnoreCase("ogrlica.png"))
    {
      necklaceTexture.l();
      necklace.a(false);
    }
    else
    {
      necklace.a(true);
      if (necklaceIcon.equalsIgnoreCase("ogrlica1.png"))
      {
        necklaceTexture.l();
        org.andengine.opengl.c.a.a.b.a(necklaceTexture, this, "gfx/ogrlica1.png", 0, 0);
      }
      else if (necklaceIcon.equalsIgnoreCase("ogrlica2.png"))
      {
        necklaceTexture.l();
        org.andengine.opengl.c.a.a.b.a(necklaceTexture, this, "gfx/ogrlica2.png", 0, 0);
      }
      else if (necklaceIcon.equalsIgnoreCase("ogrlica3.png"))
      {
        necklaceTexture.l();
        org.andengine.opengl.c.a.a.b.a(necklaceTexture, this, "gfx/ogrlica3.png", 0, 0);
      }
      else if (necklaceIcon.equalsIgnoreCase("ogrlica4.png"))
      {
        necklaceTexture.l();
        org.andengine.opengl.c.a.a.b.a(necklaceTexture, this, "gfx/ogrlica4.png", 0, 0);
      }
      else if (necklaceIcon.equalsIgnoreCase("ogrlica5.png"))
      {
        necklaceTexture.l();
        org.andengine.opengl.c.a.a.b.a(necklaceTexture, this, "gfx/ogrlica5.png", 0, 0);
      }
    }
    if (hatIcon.equalsIgnoreCase("kapa.png"))
    {
      hatTexture.l();
      hat.a(false);
    }
    else
    {
      hat.a(true);
      if (hatIcon.equalsIgnoreCase("kapa1.png"))
      {
        hatTexture.l();
        org.andengine.opengl.c.a.a.b.a(hatTexture, this, "gfx/kapa1.png", 0, 0);
      }
      else if (hatIcon.equalsIgnoreCase("kapa2.png"))
      {
        hatTexture.l();
        org.andengine.opengl.c.a.a.b.a(hatTexture, this, "gfx/kapa2.png", 0, 0);
      }
      else if (hatIcon.equalsIgnoreCase("kapa3.png"))
      {
        hatTexture.l();
        org.andengine.opengl.c.a.a.b.a(hatTexture, this, "gfx/kapa3.png", 0, 0);
      }
      else if (hatIcon.equalsIgnoreCase("kapa4.png"))
      {
        hatTexture.l();
        org.andengine.opengl.c.a.a.b.a(hatTexture, this, "gfx/kapa4.png", 0, 0);
      }
      else if (hatIcon.equalsIgnoreCase("kapa5.png"))
      {
        hatTexture.l();
        org.andengine.opengl.c.a.a.b.a(hatTexture, this, "gfx/kapa5.png", 0, 0);
      }
    }
    // The pedestal has no hidden option; names other than postolje1 to postolje3 leave the current
    // image in place.
    if (pedestalIcon.equalsIgnoreCase("postolje1.png"))
    {
      pedestalTexture.l();
      org.andengine.opengl.c.a.a.b.a(pedestalTexture, this, "gfx/postolje1.png", 0, 0);
    }
    else if (pedestalIcon.equalsIgnoreCase("postolje2.png"))
    {
      pedestalTexture.l();
      org.andengine.opengl.c.a.a.b.a(pedestalTexture, this, "gfx/postolje2.png", 0, 0);
    }
    else if (pedestalIcon.equalsIgnoreCase("postolje3.png"))
    {
      pedestalTexture.l();
      org.andengine.opengl.c.a.a.b.a(pedestalTexture, this, "gfx/postolje3.png", 0, 0);
    }
    // The stored ".png" name selects the matching ".jpg" file, reloaded into the shared
    // `backgroundTexture` at the same 0,0 offset used for every background region.
    if (backgroundIcon.equalsIgnoreCase("bg1.png"))
    {
      backgroundTexture.l();
      org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg1.jpg", 0, 0);
    }
    else if (backgroundIcon.equalsIgnoreCase("bg2.png"))
    {
      backgroundTexture.l();
      org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg2.jpg", 0, 0);
    }
    else if (backgroundIcon.equalsIgnoreCase("bg3.png"))
    {
      backgroundTexture.l();
      org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg3.jpg", 0, 0);
    }
    else if (backgroundIcon.equalsIgnoreCase("bg4.png"))
    {
      backgroundTexture.l();
      org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg4.jpg", 0, 0);
    }
    else if (backgroundIcon.equalsIgnoreCase("bg5.png"))
    {
      backgroundTexture.l();
      org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg5.jpg", 0, 0);
    }
    else if (backgroundIcon.equalsIgnoreCase("bg6.png"))
    {
      backgroundTexture.l();
      org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg6.jpg", 0, 0);
    }
    else if (backgroundIcon.equalsIgnoreCase("bg7.png"))
    {
      backgroundTexture.l();
      org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg7.jpg", 0, 0);
    }
    else if (backgroundIcon.equalsIgnoreCase("bg8.png"))
    {
      backgroundTexture.l();
      org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg8.jpg", 0, 0);
    }
    else if (backgroundIcon.equalsIgnoreCase("bg9.png"))
    {
      backgroundTexture.l();
      org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg9.jpg", 0, 0);
    }
    else if (backgroundIcon.equalsIgnoreCase("bg10.png"))
    {
      backgroundTexture.l();
      org.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "gfx/bg10.jpg", 0, 0);
    }
  }
  
  /**
   * Calls `super.g()` first and then turns the accelerometer off.
   */
  @Override
  public void g()
  {
    super.g();
    disableAccelerationSensor();
  }
  
  /**
   * Measures the display, picks the scene size, camera and orientation setting from whether it is
   * wider than tall, and records `orientationMode`. The result is built fresh on each call, and
   * `onConfigurationChanged` also calls this, which can change `orientationMode` then.
   */
  @Override
  public org.andengine.b.c.b o()
  {
    displayMetrics = new DisplayMetrics();
    ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
    screenWidth = displayMetrics.widthPixels;
    screenHeight = displayMetrics.heightPixels;
    if (screenWidth > screenHeight)
    {
      sceneWidth = 1000;
      sceneHeight = 560;
      orientationMode = 1;
      // The landscape camera gets 220 as its second value, while the portrait one below gets it as
      // its first; the scene method's portrait positions add the same 220.
      camera = new org.andengine.b.a.a_2(0.0F, 220.0F, sceneWidth, sceneHeight);
      engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.LANDSCAPE_SENSOR, new org.andengine.b.c.a.c(sceneWidth, sceneHeight), camera);
      engineOptions.d().a(true);
      return engineOptions;
    }
    // A square or taller display falls through to portrait with mode 0.
    sceneWidth = 560;
    sceneHeight = 1000;
    orientationMode = 0;
    camera = new org.andengine.b.a.a_2(220.0F, 0.0F, sceneWidth, sceneHeight);
    engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.PORTRAIT_SENSOR, new org.andengine.b.c.a.c(sceneWidth, sceneHeight), camera);
    engineOptions.d().a(true);
    return engineOptions;
  }
  
  /**
   * Applies a rotation to the existing scene without rebuilding it. Going back to the start
   * orientation resets the scales to 1 (or `smallScale`) and restores the original positions;
   * going to the other orientation stretches each part by 1.79 and 0.56, which are close to
   * 1000/560 and equal to 560/1000. Orientations other than portrait and landscape change nothing.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // orientationMode is the orientation the engine was started in; the scene is rescaled for the new one
    if (orientationMode == 0)
    {
      if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
      {
        // Calls `o()` again only when returning to the start orientation, which refreshes the
        // camera fields, scene size and `orientationMode` from the current display.
        o();
        // All thirteen objects must exist; if any is still null the scene was not fully built, and
        // the else branch calls only `onCreate()`.
        if ((effectLayer != null) && (background != null) && (dog != null) && (glasses != null) && (eyes != null) && (hat != null) && (earLeft != null) && (earRight != null) && (necklace != null) && (pedestal != null) && (eyebrows != null) && (cloud != null) && (settingsIcon != null))
        {
          if (effectLayer != null)
          {
            effectLayer.a_(0.0F, 0.0F);
            effectLayer.f(1.0F);
          }
          background.f(1.0F);
          dog.f(1.0F);
          glasses.f(1.0F);
          eyes.f(1.0F);
          hat.f(1.0F);
          earLeft.f(1.0F);
          earRight.f(1.0F);
          necklace.f(1.0F);
          pedestal.f(1.0F);
          eyebrows.f(1.0F);
          updateCloud(1.0F, 1.0F);
          if (messageText != null) {
            messageText.f(1.0F);
          }
          // These match what the portrait scene method computes: ears at 308 and 528 when
          // `earLeftRegion.b()` is 164.
          earLeft.a_(308.0F, 817.0F);
          earRight.a_(528.0F, 817.0F);
          eyes.a_(386.0F, 477.0F);
          settingsIcon.f(1.0F);
          settingsIcon.a_(222.5F, 47.5F);
          // The screen size is refreshed last so that touch tests afterwards use the rotated
          // dimensions.
          displayMetrics = new DisplayMetrics();
          ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
          screenWidth = displayMetrics.widthPixels;
          screenHeight = displayMetrics.heightPixels;
        }
        else
        {
          onCreate();
        }
      }
      else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
      {
        // Stretches the portrait layout: the character parts get 1.79 × 0.6 = 1.074 on `e` and
        // 0.56 × 0.6 = 0.336 on `d`, while the background, pedestal and settings icon take the
        // bare factors. The cloud call passes the same 0.336 and 1.074 that `d()` uses for
        // landscape in mode 0.
        if ((effectLayer != null) && (background != null) && (dog != null) && (glasses != null) && (eyes != null) && (hat != null) && (earLeft != null) && (earRight != null) && (necklace != null) && (pedestal != null) && (eyebrows != null) && (cloud != null) && (settingsIcon != null))
        {
          if (effectLayer != null)
          {
            effectLayer.e(1.79F);
            effectLayer.d(0.56F);
            effectLayer.a_(220.0F, -340.0F);
          }
          background.e(1.79F);
          background.d(0.56F);
          dog.e(1.79F * smallScale);
          dog.d(0.56F * smallScale);
          earRight.e(1.79F * smallScale);
          earRight.d(0.56F * smallScale);
          earLeft.e(1.79F * smallScale);
          earLeft.d(0.56F * smallScale);
          glasses.e(1.79F * smallScale);
          glasses.d(0.56F * smallScale);
          eyes.e(1.79F * smallScale);
          eyes.d(0.56F * smallScale);
          necklace.e(1.79F * smallScale);
          necklace.d(0.56F * smallScale);
          hat.e(1.79F * smallScale);
          hat.d(0.56F * smallScale);
          pedestal.e(1.79F);
          pedestal.d(0.56F);
          eyebrows.e(1.79F * smallScale);
          eyebrows.d(0.56F * smallScale);
          updateCloud(0.56F * smallScale, 1.79F * smallScale);
          eyes.a_(386.0F, 468.0F);
          earLeft.a_(378.0F, 790.0F);
          earRight.a_(458.0F, 790.0F);
          settingsIcon.e(1.79F);
          settingsIcon.d(0.56F);
          settingsIcon.a_(200.0F, 130.0F);
          displayMetrics = new DisplayMetrics();
          ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
          screenWidth = displayMetrics.widthPixels;
          screenHeight = displayMetrics.heightPixels;
        }
        else
        {
          onCreate();
        }
      }
    }
    else if (orientationMode == 1)
    {
      // The reverse stretch of a landscape start: 0.56 on `e` and 1.79 on `d` for every part,
      // without `smallScale`, and the cloud gets (1.79, 0.56) as in `d()` for portrait in mode 1.
      if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
      {
        if ((effectLayer != null) && (background != null) && (dog != null) && (glasses != null) && (eyes != null) && (hat != null) && (earLeft != null) && (earRight != null) && (necklace != null) && (pedestal != null) && (eyebrows != null) && (cloud != null) && (settingsIcon != null))
        {
          if (effectLayer != null)
          {
            effectLayer.e(0.56F);
            effectLayer.d(1.79F);
            effectLayer.a_(-400.0F, 220.0F);
          }
          background.e(0.56F);
          background.d(1.79F);
          dog.e(0.56F);
          dog.d(1.79F);
          earRight.e(0.56F);
          earRight.d(1.79F);
          earLeft.e(0.56F);
          earLeft.d(1.79F);
          earLeft.a_(218.0F, earLeft.h());
          earRight.a_(608.0F, earRight.h());
          glasses.e(0.56F);
          glasses.d(1.79F);
          eyes.e(0.56F);
          eyes.d(1.79F);
          eyebrows.e(0.56F);
          eyebrows.d(1.79F);
          necklace.e(0.56F);
          necklace.d(1.79F);
          hat.e(0.56F);
          hat.d(1.79F);
          pedestal.e(0.56F);
          pedestal.d(1.79F);
          // The same (-50, 607) the landscape scene method used, so the pedestal keeps its
          // original position here.
          pedestal.a_(-50.0F, 607.0F);
          updateCloud(1.79F, 0.56F);
          settingsIcon.e(0.56F);
          settingsIcon.d(1.79F);
          settingsIcon.a_(60.0F, 220.0F);
          eyes.a_(391.0F, 477.0F);
          displayMetrics = new DisplayMetrics();
          ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
          screenWidth = displayMetrics.widthPixels;
          screenHeight = displayMetrics.heightPixels;
        }
        else
        {
          onCreate();
        }
      }
      else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
      {
        // Returning to the landscape start: the character parts go back to `smallScale` and the
        // background, pedestal and settings icon to 1.
        o();
        if ((effectLayer != null) && (background != null) && (dog != null) && (glasses != null) && (eyes != null) && (hat != null) && (earLeft != null) && (earRight != null) && (necklace != null) && (pedestal != null) && (eyebrows != null) && (cloud != null) && (settingsIcon != null))
        {
          if (effectLayer != null)
          {
            effectLayer.a_(0.0F, 0.0F);
            effectLayer.f(1.0F);
          }
          background.f(1.0F);
          pedestal.f(1.0F);
          dog.f(1.0F * smallScale);
          earLeft.f(1.0F * smallScale);
          earRight.f(1.0F * smallScale);
          necklace.f(1.0F * smallScale);
          // The ears are moved only in x, keeping their current y.
          earLeft.a_(350.0F, earLeft.h());
          earRight.a_(485.0F, earRight.h());
          glasses.f(1.0F * smallScale);
          eyes.f(1.0F * smallScale);
          hat.f(1.0F * smallScale);
          eyebrows.f(1.0F * smallScale);
          eyes.a_(388.0F, 475.0F);
          updateCloud(smallScale, smallScale);
          settingsIcon.f(1.0F);
          settingsIcon.a_(30.0F, 270.0F);
          displayMetrics = new DisplayMetrics();
          ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
          screenWidth = displayMetrics.widthPixels;
          screenHeight = displayMetrics.heightPixels;
        }
        else
        {
          onCreate();
        }
      }
    }
  }
  
  /**
   * Only delegates to the superclass; `onConfigurationChanged` calls it when the scene objects are
   * missing.
   */
  @Override
  public void onCreate()
  {
    super.onCreate();
  }
  
  /**
   * `stopSelf` and a GC request come before `super.onDestroy()`, so the superclass teardown runs
   * last.
   */
  @Override
  public void onDestroy()
  {
    stopSelf();
    System.gc();
    super.onDestroy();
  }
  
  /**
   * Empty even though it is registered in `d()` and the scene method; preference changes reach the
   * scene only when `d()` rereads them.
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {}
  
  /**
   * Maps the `particleColor` name, ignoring case, to one of six value sets, all with 0.2 as the
   * fourth argument; any unrecognized name gets the last one. A null `particleColor`, before `d()`
   * has run, throws NullPointerException on the first comparison.
   */
  org.andengine.f.d.a getParticleColor()
  {
    if (particleColor.equalsIgnoreCase("pink")) {
      return new org.andengine.f.d.a(1.0F, 0.1F, 1.0F, 0.2F);
    }
    if (particleColor.equalsIgnoreCase("red")) {
      return new org.andengine.f.d.a(1.0F, 0.0F, 0.0F, 0.2F);
    }
    if (particleColor.equalsIgnoreCase("blue")) {
      return new org.andengine.f.d.a(0.0F, 0.0F, 1.0F, 0.2F);
    }
    if (particleColor.equalsIgnoreCase("green")) {
      return new org.andengine.f.d.a(0.4862745F, 0.9882353F, 0.0F, 0.2F);
    }
    if (particleColor.equalsIgnoreCase("violet")) {
      return new org.andengine.f.d.a(0.69803923F, 0.22745098F, 0.93333334F, 0.2F);
    }
    return new org.andengine.f.d.a(1.0F, 1.0F, 0.11764706F, 0.2F);
  }
  
  void playRandomSound()
  {
    // A clip is loaded even when `soundEnabled` is false; only the `d()` call after it depends on
    // the flag.
    int clip = new Random().nextInt(4);
    try
    {
      // clip is in 0..3 and soundCounter is always 0, so clip values 0 to 2 choose one of three clips
      // and 3 plays nothing. Roughly one tap in four stays silent. A new clip releases the one before.
      if (soundCounter == clip)
      {
        soundCounter = 0;
        if (soundEffect != null) soundEffect.release();
        soundEffect = org.andengine.a.c.b.a(getEngine().j(), this, "mfx/cat5krat.mp3");
        if (soundEnabled.booleanValue()) {
          soundEffect.d();
        }
      }
      else if (soundCounter + 1 == clip)
      {
        soundCounter = 0;
        if (soundEffect != null) soundEffect.release();
        soundEffect = org.andengine.a.c.b.a(getEngine().j(), this, "mfx/tigric_ljut.mp3");
        if (soundEnabled.booleanValue()) {
          soundEffect.d();
        }
      }
      else if (soundCounter + 2 == clip)
      {
        soundCounter = 0;
        if (soundEffect != null) soundEffect.release();
        soundEffect = org.andengine.a.c.b.a(getEngine().j(), this, "mfx/cat6mr.mp3");
        if (soundEnabled.booleanValue()) {
          soundEffect.d();
        }
      }
      return;
    }
    catch (IllegalStateException e)
    {
      e.printStackTrace();
      return;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Replaces all particles in `effectLayer` with three fresh systems in the current color, but
   * only when the color has changed. `effectLayer` must exist, as it is created in the scene
   * method, and `particlesBlinking` must have been set by `d()`.
   */
  void rebuildParticles()
  {
    if (!lastColor.equalsIgnoreCase(particleColor))
    {
      lastColor = particleColor;
      particleBlinkState = particlesBlinking.booleanValue();
      // `effectLayer.q()` runs before the new systems are added, so rebuilding repeatedly does not
      // stack old systems on top of new ones.
      effectLayer.q();
      // Each system has its own three numbers: (5, 10, 10) here, (10, 20, 15) for
      // `sparkleParticles` and (10, 15, 15) for `bubbleParticles`.
      dustParticles = new org.andengine.c.b.a_2(emitterArea, 5.0F, 10.0F, 10, particleRegion, getVertexBufferObjectManager());
      // An additive blend, so overlapping particles brighten rather than cover each other.
      dustParticles.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
      dustParticles.a(new org.andengine.c.b.c.c(12.0F, 12.0F));
      dustParticles.a(new org.andengine.c.b.b.f(0.5F, 1.2F));
      dustParticles.a(new org.andengine.c.b.b.g(-100.0F, 100.0F, -30.0F, 50.0F));
      dustParticles.a(new org.andengine.c.b.b.d(getParticleColor()));
      // The spans run back to back from 0 to 12 in steps of 1, with the last two values
      // alternating 0,1 and 1,0; `sparkleParticles` uses ten spans of 2 up to 20, and
      // `bubbleParticles` six spans of 2 up to 12.
      dustParticles.a(new org.andengine.c.b.c.a(0.0F, 1.0F, 0.0F, 1.0F));
      dustParticles.a(new org.andengine.c.b.c.a(1.0F, 2.0F, 1.0F, 0.0F));
      dustParticles.a(new org.andengine.c.b.c.a(2.0F, 3.0F, 0.0F, 1.0F));
      dustParticles.a(new org.andengine.c.b.c.a(3.0F, 4.0F, 1.0F, 0.0F));
      dustParticles.a(new org.andengine.c.b.c.a(4.0F, 5.0F, 0.0F, 1.0F));
      dustParticles.a(new org.andengine.c.b.c.a(5.0F, 6.0F, 1.0F, 0.0F));
      dustParticles.a(new org.andengine.c.b.c.a(6.0F, 7.0F, 0.0F, 1.0F));
      dustParticles.a(new org.andengine.c.b.c.a(7.0F, 8.0F, 1.0F, 0.0F));
      dustParticles.a(new org.andengine.c.b.c.a(8.0F, 9.0F, 0.0F, 1.0F));
      dustParticles.a(new org.andengine.c.b.c.a(9.0F, 10.0F, 1.0F, 0.0F));
      dustParticles.a(new org.andengine.c.b.c.a(10.0F, 11.0F, 0.0F, 1.0F));
      dustParticles.a(new org.andengine.c.b.c.a(11.0F, 12.0F, 1.0F, 0.0F));
      effectLayer.b(dustParticles);
      sparkleParticles = new org.andengine.c.b.a_2(emitterArea, 10.0F, 20.0F, 15, particleRegion, getVertexBufferObjectManager());
      sparkleParticles.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
      sparkleParticles.a(new org.andengine.c.b.c.c(10.0F));
      sparkleParticles.a(new org.andengine.c.b.b.f(0.3F, 1.5F));
      sparkleParticles.a(new org.andengine.c.b.b.g(-200.0F, 200.0F, -100.0F, 100.0F));
      // `getParticleColor` is called once per system, so each system gets its own color object.
      sparkleParticles.a(new org.andengine.c.b.b.d(getParticleColor()));
      sparkleParticles.a(new org.andengine.c.b.c.a(0.0F, 2.0F, 0.0F, 1.0F));
      sparkleParticles.a(new org.andengine.c.b.c.a(2.0F, 4.0F, 1.0F, 0.0F));
      sparkleParticles.a(new org.andengine.c.b.c.a(4.0F, 6.0F, 0.0F, 1.0F));
      sparkleParticles.a(new org.andengine.c.b.c.a(6.0F, 8.0F, 1.0F, 0.0F));
      sparkleParticles.a(new org.andengine.c.b.c.a(8.0F, 10.0F, 0.0F, 1.0F));
      sparkleParticles.a(new org.andengine.c.b.c.a(10.0F, 12.0F, 1.0F, 0.0F));
      sparkleParticles.a(new org.andengine.c.b.c.a(12.0F, 14.0F, 0.0F, 1.0F));
      sparkleParticles.a(new org.andengine.c.b.c.a(14.0F, 16.0F, 1.0F, 0.0F));
      sparkleParticles.a(new org.andengine.c.b.c.a(16.0F, 18.0F, 0.0F, 1.0F));
      sparkleParticles.a(new org.andengine.c.b.c.a(18.0F, 20.0F, 1.0F, 0.0F));
      effectLayer.b(sparkleParticles);
      bubbleParticles = new org.andengine.c.b.a_2(emitterArea, 10.0F, 15.0F, 15, particleRegion, getVertexBufferObjectManager());
      bubbleParticles.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
      bubbleParticles.a(new org.andengine.c.b.c.c(12.0F));
      bubbleParticles.a(new org.andengine.c.b.b.f(0.3F, 1.5F));
      bubbleParticles.a(new org.andengine.c.b.b.g(-50.0F, 100.0F, -50.0F, 50.0F));
      bubbleParticles.a(new org.andengine.c.b.b.d(getParticleColor()));
      bubbleParticles.a(new org.andengine.c.b.c.a(0.0F, 2.0F, 0.0F, 1.0F));
      bubbleParticles.a(new org.andengine.c.b.c.a(2.0F, 4.0F, 1.0F, 0.0F));
      bubbleParticles.a(new org.andengine.c.b.c.a(4.0F, 6.0F, 0.0F, 1.0F));
      bubbleParticles.a(new org.andengine.c.b.c.a(6.0F, 8.0F, 1.0F, 0.0F));
      bubbleParticles.a(new org.andengine.c.b.c.a(8.0F, 10.0F, 0.0F, 1.0F));
      bubbleParticles.a(new org.andengine.c.b.c.a(10.0F, 12.0F, 1.0F, 0.0F));
      effectLayer.b(bubbleParticles);
    }
  }
  
  /**
   * Returns whatever `engine.a(this)` reports; the callers in this class ignore the result.
   */
  protected boolean disableAccelerationSensor()
  {
    return engine.a(this);
  }
  
  /**
   * Sets `busy`, then starts the eye sequence and the ear bob together.
   */
  void onLongPress()
  {
    busy = true;
    blinkEyes();
    animateEars();
  }
  
  /**
   * Sets `startled`, replaces the current clip with a freshly loaded cat1pred.mp3, and runs a
   * five-entry eye sequence. A load failure is printed and the eye animation still runs.
   */
  void blinkEyes()
  {
    startled = true;
    try
    {
      if (soundEffect != null) soundEffect.release();
      soundEffect = org.andengine.a.c.b.a(getEngine().j(), this, "mfx/cat1pred.mp3");
    }
    catch (IllegalStateException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    // The longest eye sequence here, with 1000 in both of its last two slots.
    eyes.a(new long[] { 0L, 0L, 200L, 1000L, 1000L }, false, new ActivityStepTwoListener(this));
  }
  
  void animateEars()
  {
    // The left ear's y is read before its modifier is attached, and the right ear's y below is
    // read the same way, so each bob starts from where that ear is at this moment.
    float leftY = earLeft.h();
    // Each ear bobs 8 units up and back four times over 1.4 s per cycle, each from its own y.
    org.andengine.c.a.h earBob = new org.andengine.c.a.h(new LoadCompleteListener(this), 4, new EmptyHandleListener(this), new org.andengine.c.a.l(new org.andengine.c.a.j(0.7F, leftY, leftY - 8.0F), new org.andengine.c.a.j(0.7F, leftY - 8.0F, leftY)));
    earLeft.a(earBob);
    float rightY = earRight.h();
    earBob = new org.andengine.c.a.h(new EntityLoadListener(this), 4, new EmptyStatusListener(this), new org.andengine.c.a.l(new org.andengine.c.a.j(0.7F, rightY, rightY - 8.0F), new org.andengine.c.a.j(0.7F, rightY - 8.0F, rightY)));
    earRight.a(earBob);
  }
  
  /**
   * Same array as `animateEyesLeftFade`; the two differ only in the listener passed.
   */
  void animateEyesLeft()
  {
    eyes.a(new long[] { 500L, 0L, 0L, 0L, 0L }, false, new ActivityStepTwoAltListener(this));
  }
  
  /**
   * Same array as `animateEyesRightSlide`, with only the listener differing; left and right differ
   * by which of the first two slots holds 500.
   */
  void animateEyesRight()
  {
    eyes.a(new long[] { 0L, 500L, 0L, 0L, 0L }, false, new FadeSequenceStartListener(this));
  }
  
  /**
   * The left-half reaction to a double tap, paired with `animateEyebrowsBlink`.
   */
  void animateEyesLeftFade()
  {
    eyes.a(new long[] { 500L, 0L, 0L, 0L, 0L }, false, new IntroAnimationListener(this));
  }
  
  /**
   * The right-half reaction to a double tap, paired with `animateEyebrows`.
   */
  void animateEyesRightSlide()
  {
    eyes.a(new long[] { 0L, 500L, 0L, 0L, 0L }, false, new SlideSequenceStartListener(this));
  }
  
  /**
   * Used by every left-half reaction that involves the eyebrows, for both single and double taps.
   */
  void animateEyebrowsBlink()
  {
    eyebrows.a(new long[] { 200L, 0L, 0L }, false, new BlinkSequenceStartListener(this));
  }
}
