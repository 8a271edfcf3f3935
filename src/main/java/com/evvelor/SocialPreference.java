/*
 * Preference row that inflates its own layout with a share button and three social-network
 * buttons. Each button is wired to its own click listener, which receives this preference.
 * Creating the view and binding the buttons happen together in onCreateView. onBindView and
 * onClick add nothing, so tapping the row outside the buttons does nothing.
 */
package com.evvelor;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belveria.R;

public class SocialPreference extends Preference {
    TextView shareButton;
    ImageView facebookButton;
    ImageView twitterButton;
    ImageView googlePlusButton;

    public SocialPreference(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Each lookup must find its view in social_preference; otherwise the following
     * setOnClickListener throws and onCreateView's catch takes over.
     */
    void bindButtons(View v) {
        shareButton = (TextView) v.findViewById(R.id.btnShareThisApp);
        shareButton.setOnClickListener(new ShareClickListener(this));
        facebookButton = (ImageView) v.findViewById(R.id.faceBtn);
        facebookButton.setOnClickListener(new FacebookClickListener(this));
        twitterButton  = (ImageView) v.findViewById(R.id.twitterBtn);
        twitterButton.setOnClickListener(new TwitterClickListener(this));
        googlePlusButton = (ImageView) v.findViewById(R.id.googlePlusBtn);
        googlePlusButton.setOnClickListener(new GooglePlusClickListener(this));

    }



    @Override
    protected View onCreateView(ViewGroup parent) {
        LinearLayout view = null;
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (LinearLayout) inflater.inflate(R.layout.social_preference, parent, false);
            bindButtons(view);
        } catch (Exception ex) {
            Log.e(getContext().getApplicationInfo().name, "Error creating social preference", ex);
        }
        return view;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

    }

    @Override
    protected void onClick() {

    }
}
