/*
 * Builds a single scrolling screen in code: an ad banner, a tappable header image, the text of a
 * randomly chosen poem from a fixed in-memory list, and a row of two icons. Tapping the header
 * image draws a new poem into the same TextView, the first icon copies the shown text to the
 * clipboard, and the second reads it aloud through leer. That TextView is the shared state all
 * three click handlers read or write. leer keeps only its newest speech engine in the tts field,
 * and onDestroy shuts that engine down when the activity is destroyed.
 */
package elena.lovepoems;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    LinearLayout linearLayout, linearLayout2;
    /**
     * The anonymous click listeners below use this field for their Toasts, because inside a
     * listener the keyword this refers to the listener rather than the activity.
     */
    final Context context = this;
    ScrollView scrollLayout;
    ArrayList<String> movieList = new ArrayList<>();
    EditText input;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The action bar and the status bar get the same color. The status bar color can only be
        // set from Lollipop on, so older devices keep their default status bar.
        android.support.v7.app.ActionBar bar = getSupportActionBar();
        bar.setBackgroundDrawable( new ColorDrawable(Color.parseColor("#ff69b4")) );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#ff69b4") );
        }


        setContentView(R.layout.activity_main);

        // The second setContentView replaces the inflated layout with this ScrollView. A
        // ScrollView takes a single direct child, so every later view is added to linearLayout
        // rather than to the ScrollView.
        scrollLayout = new ScrollView(this);
        setContentView(scrollLayout);
        linearLayout = new LinearLayout(this);
        scrollLayout.addView(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, 0, 0, 0);
        linearLayout.setBackgroundColor(Color.parseColor("#FFDAFE"));
        scrollLayout.setBackgroundColor(Color.parseColor("#FFDAFE"));

        // Above Gingerbread the thread policy is relaxed to permit all operations on the main
        // thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {


            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();


            StrictMode.setThreadPolicy(policy);


        }

        try {
            MobileAds.initialize(this, getString(R.string.admob_app_id));


            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);

            mAdView.setAdUnitId(getString(R.string.banner));

            AdRequest adRequest = new AdRequest.Builder().build();
            // The banner is added before the image and the poem, so when ads initialize it sits at
            // the top of the vertical column.
            linearLayout.addView(mAdView);
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            // Ads are optional; failures are ignored
        }

        // Drawables here are looked up by resource name at runtime, not through generated
        // R.drawable constants.
        final int imageid = getResources().getIdentifier("show", "drawable", getPackageName());
        final ImageView imageview = new ImageView(this);
        imageview.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageview.setImageResource(imageid);
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        imageview.setAdjustViewBounds(true);
        imageview.setPadding(0, 5, 0, 0);

        linearLayout.addView(imageview);

        final String frases[] = {
                "My love for you is like the raging sea, So powerful and deep it will forever be. Through storm, wind, and heavy rain, It will withstand every pain.",
                "A million stars up in the sky. One shines brighter - I can't deny. A love so precious, a love so true, a love that comes from me to you.",
                "What do I do, When I'm still in love with you? You walked away, Cause you didn't want to stay.",
                "Love is like a river, A never ending stream. Love is shared by each other, To answer someone's dream.",
                "Take my heart; I'll give it with ease. Take my hand and walk this journey with me. Take these scars and heal them all up. Take these fears and make them vanish when things get tough.",
                "L is for laughter we had along the way. O is for optimism you gave me every day. V is for value of being my best friend. E is for eternity, a love that has no end.",
                "I wake up every day with your smile on my mind. It's a beautiful sight to behold, so soft and so kind. My dreams are filled with the thought of me and you. I awake and smile, for my dreams have come true.",
                "Beauty isn't seen by eyes. It's felt by hearts, Recognized by souls, In the presence of love.",
                "When I say I love you, please believe it's true. When I say forever, know I'll never leave you. When I say goodbye, promise me you won't cry, Because the day I'll be saying that will be the day I die.",
                "A wish for lots of birthday fun, To last until the day is done. Hoping that all your wishes comes true, and your birthday cake is as sweet as you!",
                "I never knew about happiness; I didn’t think dreams came true; I couldn’t really believe in love, Until I finally met you.",
                "If I could have all the time in the world, I know what I would do: I'd spend the time, In pleasure sublime, Just by being with you.",
                "Each thought of you fills me with sweet emotion; I give to you my deepest devotion. My fondest wishes you completely fulfill; I love you totally, and I always will.",
                "Of everything I know and love and treasure, It’s you, my love, who gives me perfect pleasure. I love your way with me, your touch, your kiss; To be with you is happiness and bliss.",
                "When all goes wrong, and my life runs amok, I think of you, and I get unstuck; In the midst of chaos, you make my heart sing; You’re my peace, my happiness, my everything.",
                "If tomorrow my life were finished, With many fun things left to do, It wouldn't matter at all, Because, my love, I had you.",
                "Your femininity/masculinity attracts me; Your steady strength supports me; Your tenderness sustains me; You’re the perfect love for me.",
                "When life is cold, I wrap myself in your warmth, nestled in your love, my perfect refuge.",
                "It’s crazy, but you’re all I want and need; You win; I’m yours forever; I concede.",
                "I say a prayer of thanks each day, To the good Lord up above: Thanks for the gift of you in my life, For your deeply fulfilling love.",
                "Life without you was fine, was okay. It was spent aimlessly, getting through each new day. Now that you're here, joy and pleasure I see, Each second and minute filled with sweet ecstasy.",
                "I loved you then, And I love you still; I adore you now, And I always will.",
                "Happy, full and rich is my life; Contentment is all I see. Why all the rapture, joy, delight? It’s simply because you love me.",
                "I would live in your love as the sea-grasses live in the sea, Borne up by each wave as it passes, drawn down by each wave that recedes; I would empty my soul of the dreams that have gathered in me, I would beat with your heart as it beats, I would follow your soul as it leads.",
                "I can only hope for this loving grace, To continue and never end. You are more than I have ever deserved, I cannot even comprehend. I love you more than I probably share, May you understand and see this truth. I always have and always will",
                "Now in my prime, started in my youth.",
                "There are many types of love that abound: For our children that demonstrates our adoration. For our sisters and brothers, they are the special others. For our parents and their accomplishments. For our friends on them we can always depend. For our neighbor should never be a labor. For our wife is a big part of our life. But above all is the love for God that all men are called."
        };


        // Both the initial pick and the click handler draw indexes from this count, so adding or
        // removing poems needs no other change.
        final Integer numero_frases=frases.length;

        // Math.random() is in [0, 1), so floor(random * n + 1) ranges from 1 to n; with 27 poems a
        // draw of 0.5 gives floor(14.5) = 14, and the TextView below shows frases[13]. The 1-based
        // number is why the index subtracts one.
        Integer poemNumber = (int)Math.floor(Math.random()*numero_frases+1);



        final TextView tv_name=new TextView(getApplicationContext());
        tv_name.setText(frases[poemNumber-1]);
        tv_name.setTextColor(Color.parseColor("#ff69b4"));
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        tv_name.setPadding(10, 2, 2, 2);

        linearLayout.addView(tv_name);

        // A horizontal row under the poem holds the copy and read-aloud icons side by side.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(0, 0, 0, 0);
        linearLayout.addView(layout);



        final int imageid3 = getResources().getIdentifier("document", "drawable", getPackageName());
        final ImageView imageview3 = new ImageView(this);
        imageview3.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageview3.setImageResource(imageid3);
        // Click sounds are turned off for both icons, since each tap already shows a Toast.
        imageview3.setSoundEffectsEnabled(false);

        layout.addView(imageview3);

        final int imageid4 = getResources().getIdentifier("ear", "drawable", getPackageName());
        final ImageView imageview4 = new ImageView(this);
        imageview4.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageview4.setImageResource(imageid4);
        imageview4.setSoundEffectsEnabled(false);

        layout.addView(imageview4);




        // These shared params replace the MATCH_PARENT params set earlier on both icons. With
        // equal weight 1 each, the two icons split the row's width evenly.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0f;

        imageview3.setLayoutParams(layoutParams);
        imageview4.setLayoutParams(layoutParams);






        // Each tap draws independently, so the same poem can come up again, and the Toast shows
        // even when the text does not change.
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same 1-to-n draw as the initial pick; it uses the final numero_frases and frases
                // captured from onCreate.
                int poemNumber = (int) Math.floor(Math.random() * numero_frases + 1);

                tv_name.setText(frases[poemNumber - 1]);

                Toast.makeText(context,
                        "New poem loaded.", Toast.LENGTH_LONG).show();


            }
        });


        // Copies whatever the TextView shows at tap time. Any exception is caught and its message
        // is shown as a Toast instead of ending the activity.
        imageview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The label "text" is the clip's description; only the poem string is placed
                    // on the clipboard.
                    ClipData clip = ClipData.newPlainText("text", tv_name.getText().toString());
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(context,
                            "Text copied to clipboard.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(context,
                            e.getMessage(), Toast.LENGTH_LONG).show();

                }


            }

        });

        // Reads the currently displayed poem aloud, and catches exceptions the same way the copy
        // handler does.
        imageview4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    String text = tv_name.getText().toString();

                    // Text that is empty or only whitespace opens a dialog instead of starting
                    // speech, so no engine is created for it.
                    if(text.trim().equals("")){
                        AlertDialog alertDialog = new AlertDialog.Builder(
                                MainActivity.this).create();

                        // Setting Dialog Title
                        alertDialog.setTitle("Alert");

                        // Setting Dialog Message
                        alertDialog.setMessage("Nothing to read. You have to do a translation first to read the text.");

                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        dialog.dismiss();

                                    }
                                });

                        // Showing Alert Message
                        alertDialog.show();
                    }else{
                        // leer returns as soon as the engine is constructed; speech starts later,
                        // in onInit, so this Toast usually appears before any audio.
                        leer(text);
                        Toast.makeText(context,
                                "Reading poem...", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(context,
                            e.getMessage(), Toast.LENGTH_LONG).show();

                }


            }

        });


    }

    /**
     * This holds the most recent engine. Each call to leer shuts the previous one down and
     * assigns a new instance; onDestroy shuts the last one down.
     */
    TextToSpeech tts;

    @Override
    protected void onDestroy() {
        // Shutting the engine down frees the speech service bound by the last leer call; when leer
        // was never called, tts is null and nothing happens.
        if (tts != null) tts.shutdown();
        super.onDestroy();
    }

    /**
     * This creates a new engine on every call and speaks texto only once that engine finishes
     * initializing successfully.
     */
    public void leer(final String texto){
        try
        {
            // Only one engine is kept at a time: an earlier engine is shut down before its
            // replacement is built, which also cuts off any speech it was still producing.
            if (tts != null) tts.shutdown();
            // The one-element array lets the anonymous listener reach the engine it is attached
            // to; the listener cannot refer to a variable that is still being assigned in the same
            // statement.
            final TextToSpeech[] engine = new TextToSpeech[1];
            tts = engine[0] = new TextToSpeech(this, new TextToSpeech.OnInitListener()
            {
                @Override
                public void onInit(int status)
                {
                    // Any status other than SUCCESS shows a Toast and returns, so nothing is
                    // spoken and the language is never set.
                    if (status == TextToSpeech.SUCCESS) {
                        Log.d("myapp", "TextToSpeech enabled");
                    } else {
                        Toast.makeText(context,
                                "Text to speech is not available.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // This speaks on the engine that called back, not on a newer one in tts.
                    engine[0].setLanguage(Locale.US);

                    // QUEUE_FLUSH drops anything still queued on this engine, so only texto is
                    // spoken.
                    engine[0].speak(texto, TextToSpeech.QUEUE_FLUSH, null);

                }
            });
        }
        catch (Exception e)
        {

            // Constructor failures end up here and are shown to the user as a Toast rather than
            // propagating out of the click handler.
            Toast.makeText(context,
                    e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
