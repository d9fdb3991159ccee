package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.AboutInstitute;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.util.Util;

import java.util.Date;

public class AboutSchoolActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_school);
        setupToolbar("About", null, true);
        TextView versionNameView = findViewById(R.id.version_name);
        TextView copyRightView = findViewById(R.id.copyright);
        // With VERSION_NAME "2.1" this reads "Version 2.1".
        versionNameView.setText(String.format("Version %s", BuildConfig.VERSION_NAME));
        String year = Util.formatDate(new Date(), "yyyy");
        copyRightView.setText(String.format("%s %s", getString(R.string.renrira_software_copyright), year));
        // Runs after setContentView so the success callback can find the views updateView looks
        // up.
        fetchData(this);
    }

    private void fetchData(Context context) {
        showProgress("Loading..");
        // The institute id is read from a string resource, so the request depends on the app
        // build, not on the logged-in user.
        Institute.about(context, AppContextHelper.getInstituteId(context), new Callback<AboutInstitute>() {
            @Override
            public void onSuccess(AboutInstitute aboutInstitute) {
                hideProgress();
                updateView(aboutInstitute);
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
            }
        });
    }

    private void updateView(AboutInstitute about) {
        TextView schoolNameView = findViewById(R.id.school_name);
        ImageButton fb_button = findViewById(R.id.fb_button);
        TextView websiteView = findViewById(R.id.school_website_url);
        ImageButton insta_button = findViewById(R.id.insta_button);
        ImageButton yt_button = findViewById(R.id.yt_button);
        TextView addressView = findViewById(R.id.address);

        // Only null is checked here, so an empty website produces an empty underlined text; when
        // null, the view keeps its layout text. The underline spans the whole link, from index 0
        // to its length.
        if (about.getWebsite() != null) {
            String websiteLink = about.getWebsite();
            SpannableStringBuilder text = new SpannableStringBuilder(websiteLink);
            text.setSpan(new UnderlineSpan(), 0, websiteLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            websiteView.setText(text);
        }
        // Every social button gets its visibility set in both branches, so the result never
        // depends on the layout default. A button is shown only for a non-empty link, and its
        // click opens that link through Util.openLink.
        if (!TextUtils.isEmpty(about.getFb_link())) {
            fb_button.setVisibility(View.VISIBLE);
            fb_button.setOnClickListener(v -> Util.openLink(this, about.getFb_link()));
        } else {
            fb_button.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(about.getInstagram_link())) {
            insta_button.setVisibility(View.VISIBLE);
            insta_button.setOnClickListener(v -> Util.openLink(this, about.getInstagram_link()));
        } else {
            insta_button.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(about.getYouTubeLink())) {
            yt_button.setVisibility(View.VISIBLE);
            yt_button.setOnClickListener(v -> Util.openLink(this, about.getYouTubeLink()));
        } else {
            yt_button.setVisibility(View.GONE);
        }

        // The board line has three outcomes. An explicit board title is used as given. Failing
        // that, a board name "State Board" becomes "Affiliated to State Board\n". With neither, it
        // stays empty and adds nothing to the address.
        String boardName = "";
        if (!TextUtils.isEmpty(about.getBoard_title())) {
            boardName = about.getBoard_title() + "\n";
        } else if (!TextUtils.isEmpty(about.getBoard())) {
            boardName = "Affiliated to " + about.getBoard() + "\n";
        }

        View partnerView = findViewById(R.id.academic_partner_view);
        ImageView partnerLogoView = findViewById(R.id.academic_partner_img);
        TextView partnerTitleView = findViewById(R.id.academic_partner_title);

        // The partner block starts hidden and is shown if either the logo URL or the title is
        // non-empty. With only a title, the block appears without an image load.
        partnerView.setVisibility(View.GONE);
        String logoUrl = about.getAcademic_partner_logo();
        String title = about.getAcademic_partner_title();
        if (!TextUtils.isEmpty(logoUrl)) {
            partnerView.setVisibility(View.VISIBLE);
            // Glide is given the application context rather than this activity.
            Glide.with(getApplicationContext()).load(logoUrl).into(partnerLogoView);
        }
        if (!TextUtils.isEmpty(title)) {
            partnerView.setVisibility(View.VISIBLE);
            partnerTitleView.setText(title);
        }

        schoolNameView.setText(about.getName());
        // Builds one text block where each null field is skipped and each present field is
        // followed by a newline, some with a label. The address line is followed by a newline even
        // when null. A blank line separates the contact lines from the board and affiliation
        // lines. Example: address "1 Main Rd", city "Town", phone "123", all else null, gives "1
        // Main Rd\nTown\nPhone: 123\n\n". Only null is checked, so an empty email still yields
        // "Email: \n".
        StringBuilder address = new StringBuilder();
        address.append(about.getAddress() != null ? about.getAddress() : "").append("\n")
                .append(about.getStation() != null ? (about.getStation() + "\n") : "")
                .append(about.getCity() != null ? (about.getCity() + "\n") : "")
                .append(about.getState() != null ? (about.getState() + "\n") : "")
                .append(about.getEmail() != null ? ("Email: " + about.getEmail() + "\n") : "")
                .append(about.getPhone() != null ? ("Phone: " + about.getPhone() + "\n") : "")
                .append(about.getMobile() != null ? ("Mob: " + about.getMobile() + "\n") : "")
                .append(about.getAlternate_phones() != null ? (about.getAlternate_phones() + "\n") : "")
                .append("\n")
                .append(boardName)
                .append(about.getAffiliation_no() != null ? ("Affiliation No. " + about.getAffiliation_no() + "\n") : "")
                .append(about.getSchool_code() != null ? ("School Code: " + about.getSchool_code() + "\n") : "");
        addressView.setText(address.toString());
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutSchoolActivity.class);
        context.startActivity(starter);
    }
}
