/*
 * Preference row that advertises one app from a downloaded feed, with an icon, a title and a store
 * link. onBindView looks up the row's views and, until the feed has loaded, calls bindAppViews.
 * That method sets up the shared image loader, starts a LatestAppLoader once and returns early
 * while the task runs. When the task reports at least one app, the row shows the first entry of
 * parser's lists; otherwise it shows a fallback icon and error text. After a successful load,
 * later binds reuse the parsed lists without loading again.
 */
package com.evvelor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.belveria.R;
import com.belveria.UIApplication;
import com.sybemex.LatestAppParser;

import java.util.concurrent.ExecutionException;

public class LatestAppPreference extends Preference {
    private Drawable icon = null;


    ImageView iconView;
    LinearLayout container;
    TextView titleView;
    TextView summaryView;

    LatestAppParser parser;
    LatestAppLoader loader;
    public ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    String defaultSummary = "";

    boolean loaded = false;
    LatestAppCallback listener;

    public LatestAppPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LatestAppPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutResource(R.layout.latest_app_preference);
    }

    void bindAppViews(View view) {
        container = (LinearLayout) view.findViewById(android.R.attr.theme);
        iconView = (ImageView) view.findViewById(R.id.latestAppIcon);

        // The placeholder, empty-URI and failure images are all the launcher icon, and loaded
        // bitmaps stay cached in memory.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .cacheInMemory(true)
                .build();

        imageLoader = ImageLoader.getInstance();
        // The memory cache holds up to 1048576 bytes (1 MiB) of bitmaps, and disk cache files are
        // named by the hash code of the image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getContext())
                .memoryCache(new LruMemoryCache(1048576))
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .build();

        imageLoader.init(config);

        try {
            // the feed loads off the UI thread; the loader binds the row again once it is done
            if (loader == null) loader = (LatestAppLoader) new LatestAppLoader(this).execute(new Integer[0]);
            // get() blocks until the task finishes, so it is called only after the loader reports
            // done.
            if (!loader.done) return;
            int appsLoaded = loader.get();
            // A count above zero means parser's lists hold data. Only index 0 of each is shown;
            // with three apps, only the first appears.
            if (appsLoaded>0) {
                loaded = true;
                UIApplication.latestAppUnavailable = false;

                container.setVisibility(View.VISIBLE);
                String[] iconLinks = (String[]) parser.iconLinks.toArray(new String[parser.iconLinks.size()]);
                String[] titles = (String[]) parser.titles.toArray(new String[parser.iconLinks.size()]);
                String[] marketLinks = (String[]) parser.marketLinks.toArray(new String[parser.marketLinks.size()]);

                titleView.setText(titles[0]);
                summaryView.setText(getSummary());

                imageLoader.displayImage(iconLinks[0], iconView, displayOptions, new LatestAppImageListener(this));

                container.setOnClickListener(new LatestAppLinkListener(this, marketLinks));

            } else {
                loaded = false;
                iconView.setImageResource(R.drawable.ic_launcher);
                titleView.setText(getContext().getString(R.string.latestAppNetProblemTitle));
                summaryView.setText(getContext().getString(R.string.latestAppLoadingProblem));
                // Static flag shared through UIApplication, set here when the feed gave no apps
                // and cleared on success.
                UIApplication.latestAppUnavailable = true;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }


    }

    public void setListener(LatestAppCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        // Views are looked up on every bind because the row's view can be a different instance
        // each time.
        container = (LinearLayout) view.findViewById(android.R.attr.theme);
        iconView = (ImageView) view.findViewById(R.id.latestAppIcon);
        titleView = (TextView) view.findViewById(R.id.latestAppTitle);
        summaryView = (TextView) view.findViewById(R.id.latestAppDesc);

        if (!loaded) {
            bindAppViews(view);
        } else {
            // Already loaded: rebinds from the stored parser lists with no listener, so a failed
            // icon load falls back only through displayOptions.
            loaded = true;
            container.setVisibility(View.VISIBLE);
            String[] iconLinks = (String[]) parser.iconLinks.toArray(new String[parser.iconLinks.size()]);
            String[] titles = (String[]) parser.titles.toArray(new String[parser.iconLinks.size()]);
            String[] marketLinks = (String[]) parser.marketLinks.toArray(new String[parser.marketLinks.size()]);
            imageLoader.displayImage(iconLinks[0], iconView, displayOptions);
            titleView.setText(titles[0]);
            summaryView.setText(getSummary());
            container.setOnClickListener(new LatestAppLinkListener(this, marketLinks));
        }

    }

    @Override
    public void setIcon(Drawable icon) {
        // A null argument never changes the icon, while a different drawable replaces it and asks
        // for a rebind.
        if (this.icon == null && icon != null || icon != null && !icon.equals(this.icon)) {
            this.icon = icon;
            notifyChanged();
        }
    }


}
