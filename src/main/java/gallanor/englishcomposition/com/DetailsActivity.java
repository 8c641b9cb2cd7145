/*
 * Shows one chapter's text. onCreate reads the chapter number and title passed as intent extras,
 * DataDisplay maps the number to an asset file name, and getDataFronAssetFolder loads that file
 * into ChapterDetails before both strings are put into the two TextViews. A banner ad is loaded
 * into the layout and an interstitial is requested at creation. The interstitial field is read
 * again when the user presses back, so InterstitialAddDisplay has to run in onCreate before any
 * back press.
 */
package gallanor.englishcomposition.com;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.io.InputStream;

public class DetailsActivity extends Activity {

    /**
     * Holds this activity itself; set in onCreate.
     */
    Context context;

    TextView txtChapterDetails,txt_Name;
    /**
     * Chapter number and title come from the intent extras. ChapterDetails is filled by
     * DataDisplay and stays null when the number matches no asset.
     */
    String ChapterDetails, ChapterTittle, ChapterNo;
    AdView mAdView;
    /**
     * Created and loaded in InterstitialAddDisplay and only read in onBackPressed, so it is
     * non-null once onCreate has run.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_activity);

        context = DetailsActivity.this;

        // Both ad calls run after setContentView because the banner setup looks up mAdView in the
        // inflated layout.
        BannerrAddDisplay();
        InterstitialAddDisplay();

        txtChapterDetails = findViewById(R.id.txtChapterDetails);
        txt_Name = findViewById(R.id.txt_Name);

        // The caller must supply both extras. MainActivity passes chapter_no as the one-based row
        // position in text form, for example row 0 gives "1".
        Bundle bd = this.getIntent().getExtras();
        ChapterNo = bd.getString("chapter_no");
        ChapterTittle = bd.getString("chapter_name");

        // Must run before the setText calls below, since it is what fills ChapterDetails.
        DataDisplay();

        // ChapterTittle is shown exactly as passed in, so the header matches the row text that was
        // tapped in the list.
        txtChapterDetails.setText(ChapterDetails);
        txt_Name.setText(ChapterTittle);
    }

    @Override
    public void onBackPressed() {
        // finish() runs first, so the screen closes whether or not an ad is ready. The
        // interstitial appears only if its request has already finished loading.
        finish();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Maps the chapter number string to an asset named chapter_N.txt for N from 1 to 54, so "7"
     * loads chapter_7.txt. Matching is on the exact digits, so "07" or any number outside that
     * range matches no branch and ChapterDetails keeps its earlier value, which is null on first
     * use.
     */
    public void DataDisplay() {

        if (ChapterNo.equalsIgnoreCase("1")) {
            ChapterDetails = getDataFronAssetFolder("chapter_1.txt");
        } else if (ChapterNo.equalsIgnoreCase("2")) {
            ChapterDetails = getDataFronAssetFolder("chapter_2.txt");
        } else if (ChapterNo.equalsIgnoreCase("3")) {
            ChapterDetails = getDataFronAssetFolder("chapter_3.txt");
        } else if (ChapterNo.equalsIgnoreCase("4")) {
            ChapterDetails = getDataFronAssetFolder("chapter_4.txt");
        } else if (ChapterNo.equalsIgnoreCase("5")) {
            ChapterDetails = getDataFronAssetFolder("chapter_5.txt");
        } else if (ChapterNo.equalsIgnoreCase("6")) {
            ChapterDetails = getDataFronAssetFolder("chapter_6.txt");
        } else if (ChapterNo.equalsIgnoreCase("7")) {
            ChapterDetails = getDataFronAssetFolder("chapter_7.txt");
        } else if (ChapterNo.equalsIgnoreCase("8")) {
            ChapterDetails = getDataFronAssetFolder("chapter_8.txt");
        } else if (ChapterNo.equalsIgnoreCase("9")) {
            ChapterDetails = getDataFronAssetFolder("chapter_9.txt");
        } else if (ChapterNo.equalsIgnoreCase("10")) {
            ChapterDetails = getDataFronAssetFolder("chapter_10.txt");
        } else if (ChapterNo.equalsIgnoreCase("11")) {
            ChapterDetails = getDataFronAssetFolder("chapter_11.txt");
        } else if (ChapterNo.equalsIgnoreCase("12")) {
            ChapterDetails = getDataFronAssetFolder("chapter_12.txt");
        } else if (ChapterNo.equalsIgnoreCase("13")) {
            ChapterDetails = getDataFronAssetFolder("chapter_13.txt");
        } else if (ChapterNo.equalsIgnoreCase("14")) {
            ChapterDetails = getDataFronAssetFolder("chapter_14.txt");
        } else if (ChapterNo.equalsIgnoreCase("15")) {
            ChapterDetails = getDataFronAssetFolder("chapter_15.txt");
        } else if (ChapterNo.equalsIgnoreCase("16")) {
            ChapterDetails = getDataFronAssetFolder("chapter_16.txt");
        } else if (ChapterNo.equalsIgnoreCase("17")) {
            ChapterDetails = getDataFronAssetFolder("chapter_17.txt");
        } else if (ChapterNo.equalsIgnoreCase("18")) {
            ChapterDetails = getDataFronAssetFolder("chapter_18.txt");
        } else if (ChapterNo.equalsIgnoreCase("19")) {
            ChapterDetails = getDataFronAssetFolder("chapter_19.txt");
        } else if (ChapterNo.equalsIgnoreCase("20")) {
            ChapterDetails = getDataFronAssetFolder("chapter_20.txt");
        } else if (ChapterNo.equalsIgnoreCase("21")) {
            ChapterDetails = getDataFronAssetFolder("chapter_21.txt");
        } else if (ChapterNo.equalsIgnoreCase("22")) {
            ChapterDetails = getDataFronAssetFolder("chapter_22.txt");
        } else if (ChapterNo.equalsIgnoreCase("23")) {
            ChapterDetails = getDataFronAssetFolder("chapter_23.txt");
        } else if (ChapterNo.equalsIgnoreCase("24")) {
            ChapterDetails = getDataFronAssetFolder("chapter_24.txt");
        } else if (ChapterNo.equalsIgnoreCase("25")) {
            ChapterDetails = getDataFronAssetFolder("chapter_25.txt");
        } else if (ChapterNo.equalsIgnoreCase("26")) {
            ChapterDetails = getDataFronAssetFolder("chapter_26.txt");
        } else if (ChapterNo.equalsIgnoreCase("27")) {
            ChapterDetails = getDataFronAssetFolder("chapter_27.txt");
        } else if (ChapterNo.equalsIgnoreCase("28")) {
            ChapterDetails = getDataFronAssetFolder("chapter_28.txt");
        }else if (ChapterNo.equalsIgnoreCase("29")) {
            ChapterDetails = getDataFronAssetFolder("chapter_29.txt");
        }else if (ChapterNo.equalsIgnoreCase("30")) {
            ChapterDetails = getDataFronAssetFolder("chapter_30.txt");
        }else if (ChapterNo.equalsIgnoreCase("31")) {
            ChapterDetails = getDataFronAssetFolder("chapter_31.txt");
        }else if (ChapterNo.equalsIgnoreCase("32")) {
            ChapterDetails = getDataFronAssetFolder("chapter_32.txt");
        }else if (ChapterNo.equalsIgnoreCase("33")) {
            ChapterDetails = getDataFronAssetFolder("chapter_33.txt");
        }else if (ChapterNo.equalsIgnoreCase("34")) {
            ChapterDetails = getDataFronAssetFolder("chapter_34.txt");
        }else if (ChapterNo.equalsIgnoreCase("35")) {
            ChapterDetails = getDataFronAssetFolder("chapter_35.txt");
        }else if (ChapterNo.equalsIgnoreCase("36")) {
            ChapterDetails = getDataFronAssetFolder("chapter_36.txt");
        }else if (ChapterNo.equalsIgnoreCase("37")) {
            ChapterDetails = getDataFronAssetFolder("chapter_37.txt");
        }else if (ChapterNo.equalsIgnoreCase("38")) {
            ChapterDetails = getDataFronAssetFolder("chapter_38.txt");
        }else if (ChapterNo.equalsIgnoreCase("39")) {
            ChapterDetails = getDataFronAssetFolder("chapter_39.txt");
        } else if (ChapterNo.equalsIgnoreCase("40")) {
            ChapterDetails = getDataFronAssetFolder("chapter_40.txt");
        }else if (ChapterNo.equalsIgnoreCase("41")) {
            ChapterDetails = getDataFronAssetFolder("chapter_41.txt");
        }else if (ChapterNo.equalsIgnoreCase("42")) {
            ChapterDetails = getDataFronAssetFolder("chapter_42.txt");
        }else if (ChapterNo.equalsIgnoreCase("43")) {
            ChapterDetails = getDataFronAssetFolder("chapter_43.txt");
        }else if (ChapterNo.equalsIgnoreCase("44")) {
            ChapterDetails = getDataFronAssetFolder("chapter_44.txt");
        }else if (ChapterNo.equalsIgnoreCase("45")) {
            ChapterDetails = getDataFronAssetFolder("chapter_45.txt");
        } else if (ChapterNo.equalsIgnoreCase("46")) {
            ChapterDetails = getDataFronAssetFolder("chapter_46.txt");
        }else if (ChapterNo.equalsIgnoreCase("47")) {
            ChapterDetails = getDataFronAssetFolder("chapter_47.txt");
        }else if (ChapterNo.equalsIgnoreCase("48")) {
            ChapterDetails = getDataFronAssetFolder("chapter_48.txt");
        }else if (ChapterNo.equalsIgnoreCase("49")) {
            ChapterDetails = getDataFronAssetFolder("chapter_49.txt");
        }else if (ChapterNo.equalsIgnoreCase("50")) {
            ChapterDetails = getDataFronAssetFolder("chapter_50.txt");
        }else if (ChapterNo.equalsIgnoreCase("51")) {
            ChapterDetails = getDataFronAssetFolder("chapter_51.txt");
        }else if (ChapterNo.equalsIgnoreCase("52")) {
            ChapterDetails = getDataFronAssetFolder("chapter_52.txt");
        }else if (ChapterNo.equalsIgnoreCase("53")) {
            ChapterDetails = getDataFronAssetFolder("chapter_53.txt");
        } else if (ChapterNo.equalsIgnoreCase("54")) {
            ChapterDetails = getDataFronAssetFolder("chapter_54.txt");
        }
    }

    /**
     * Reads a whole asset as one string: the buffer is sized by available(), filled by a single
     * read() call and decoded with the platform default charset. A missing or unreadable asset
     * surfaces as a RuntimeException wrapping the IOException, so a failed read never returns null
     * to the caller.
     */
    public String getDataFronAssetFolder(String name) {
        String text = null;
        try {

            InputStream is = getAssets().open(name);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            text = new String(buffer);

        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        return text;
    }

    /**
     * Initializes the Mobile Ads SDK with an empty completion callback, then requests a banner for
     * the mAdView view, so the layout must already be set.
     */
    public void BannerrAddDisplay() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(DetailsActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Initializes the SDK with the app id string resource, then creates the interstitial, sets its
     * unit id from resources and starts loading it. Loading is asynchronous, so isLoaded() may
     * still be false if back is pressed soon after.
     */
    public void InterstitialAddDisplay() {

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(DetailsActivity.this, getString(R.string.AppID));

        mInterstitialAd = new InterstitialAd(DetailsActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAddUnitID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }
}
