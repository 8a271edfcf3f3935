package com.belveria;

import org.andengine.b.a.a_2;

/**
 * One parallax layer: a sprite tiled across the camera and shifted by its offset times the
 * parallax value.
 */
public class ParallaxEntity {
    final Boolean repeatX, repeatY, cullOutside;
    final float offsetX, offsetY;
    final org.andengine.c.d.a sprite;

    public ParallaxEntity(final float offsetX, final float offsetY, org.andengine.c.d.a sprite) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // Always repeats on both axes with no culling; the constructor offers no other setting.
        this.repeatX = true;
        this.repeatY=true;
        this.cullOutside=false;
        this.sprite = sprite;
    }

    /**
     * Positioning the sprite using its own offset and the global offset multiplied by their individual parallax value.
     */
    public void draw(org.andengine.opengl.util.e pGLState, final float pParallaxValueX, final float pParallaxValueY, final a_2 camera) {


        // Matrix push; the matching pop at the end undoes all translations made while drawing.
        pGLState.j();


        // Get the Camera Dimensions
        final float cameraWidth = camera.e();
        final float cameraHeight = camera.f();
        final float spriteWidth = sprite.n_();
        final float spriteHeight = sprite.o_();
        float x = pParallaxValueX * offsetX;

        if (repeatX) {
            // Wrap into one sprite width, then shift left so the first tile starts at or before 0.
            // With width 100 and x 250: 250 % 100 = 50, then -50.
            x %= spriteWidth;
            while (x > 0)
                x -= spriteWidth;
        }
        float y = pParallaxValueY * offsetY;
        if (repeatY) {
            y %= spriteHeight;
            while (y > 0)
                y -= spriteHeight;
        }
        Boolean cullEntity = false;
        // Check if Entity is in View
        if (cullOutside) {
            // Only check when vertical or horizontal repeat isn't set
            // Check for height
            if (!repeatX)
                if (0 > ((y + spriteHeight * 2)) || (y) > cameraHeight) {
                    cullEntity = true;
                }

            // Check for width
            if (!repeatY)
                if (0 > (x + spriteWidth * 2) || x > cameraWidth) {
                    cullEntity = true;
                }
        }

        // To be drawn
        if (!cullEntity) {
            // Tiles are laid column by column: each column is drawn up to the camera height, then
            // the matrix moves one width right.
            pGLState.a(x, y, 0);
            do {
                sprite.a(pGLState, camera);

                if (repeatY) {
                    float heightPre = y;

                    do {
                        pGLState.a(0, spriteHeight, 0);
                        heightPre += spriteHeight;
                        sprite.a(pGLState, camera);
                    } while (heightPre < cameraHeight);

                    // Move y back to the starting position
                    pGLState.a(0, -heightPre + y, 0);
                }
                pGLState.a(spriteWidth, 0, 0);
                x += spriteWidth;
            } while (repeatX && x < cameraWidth);
        }

        pGLState.k();
    }
}
