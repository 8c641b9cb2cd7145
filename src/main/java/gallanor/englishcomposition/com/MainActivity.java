/*
 * Lists chapter titles read from the problem_list.txt asset and opens DetailsActivity for a tapped
 * row. The title array is filled in onCreate and read by the inner adapter, which uses its length
 * for the row count and each row's position to build the chapter number passed on. Line order in
 * the asset therefore decides which chapter file each title opens. Pressing back starts loading an
 * interstitial and shows an exit dialog whose buttons close the screen, show the ad or open a
 * store search.
 */
package gallanor.englishcomposition.com;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity {

    ListView chapterListView;
    String[] chapterListTittle;
    Context mContext;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Store search URI opened by the More Apps button through PlaystoreDisplay.
     */
    Uri uri = Uri.parse("market://search?q=pub:Example-Publisher");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mContext = MainActivity.this;

        BannerrAddDisplay();

        // Splits on CRLF only, one title per line. String.split drops trailing empty entries, so a
        // final line break adds no empty row, while a file with bare LF endings would yield a
        // single title.
        chapterListTittle = getDataFronAssetFolder("problem_list.txt").split("\r\n");

        chapterListView = findViewById(R.id.chapterListView);
        chapterListView.setAdapter(new ChapterDisplayAdepter());

    }

    public void BannerrAddDisplay(){
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        mAdView = findViewById(R.id.mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Adapter over chapterListTittle. getItemId returns 0 for all rows, and the click handler
     * relies on position instead.
     */
    public class ChapterDisplayAdepter extends BaseAdapter {

        @Override
        public int getCount() {
            return chapterListTittle.length;
        }

        @Override
        public Object getItem(int i) {
            return chapterListTittle[i];
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            View v = LayoutInflater.from(MainActivity.this).inflate(R.layout.row_item, null);

            TextView txtTittle = v.findViewById(R.id.txtChapterName);

            // The label is made non-clickable so taps reach the RelativeLayout listener set below.
            txtTittle.setClickable(false);

            final RelativeLayout itemList_lay = v.findViewById(R.id.itemList);

            txtTittle.setText(chapterListTittle[position]);

            itemList_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent openChapter = new Intent(mContext, DetailsActivity.class);
                    // Position is zero-based, so the chapter number is position + 1. The third
                    // row, position 2, sends "3", which DetailsActivity maps to chapter_3.txt.
                    openChapter.putExtra("chapter_no", Integer.toString(position + 1));
                    openChapter.putExtra("chapter_name", chapterListTittle[position]);
                    startActivity(openChapter);

                }
            });

            return v;
        }
    }

    /**
     * Same asset reader as in DetailsActivity: one read() into a buffer sized by available(),
     * decoded with the default charset, with IOException rethrown unchecked.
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

    @Override
    public void onBackPressed() {

        // A new interstitial is created and loaded on every back press, before the dialog appears.
        // Only the No button tries to show it, and only if it has finished loading by then.
        InterstitialAddDisplay();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you want to exit?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        builder.setPositiveButton("YES", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface
                                                dialog, int which) {
                        finish();
                    }
                })
                .setNeutralButton("More Apps", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                PlaystoreDisplay();
                            }
                        });
        builder.show();
    }

    /**
     * Replaces mInterstitialAd on each call, so an ad loaded earlier is no longer held by this
     * field.
     */
    public void InterstitialAddDisplay() {

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(MainActivity.this, getString(R.string.AppID));

        mInterstitialAd = new InterstitialAd(MainActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAddUnitID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * If no app can handle the market URI, startActivity throws ActivityNotFoundException and a
     * long toast is shown instead.
     */
    public void PlaystoreDisplay() {

        Intent callPlaystore = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(callPlaystore);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

        }
    }

}
