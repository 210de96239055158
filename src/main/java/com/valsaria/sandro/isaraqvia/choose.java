/*
 * Lets the player pick one of nine categories and set the round time, round count and team count
 * before the game screen opens. Tapping a category tile stores its number, 1 to 9, in
 * Gclass.Categoryint and opens a rules dialog. That dialog's next button opens a team-name dialog,
 * whose start button copies the names into Gclass and then either shows a preloaded interstitial
 * ad or continues at once. goToCATFIL is the only place this screen finishes: it copies the picker
 * values into Gclass, saves them to preferences so the pickers reopen at the same values, and
 * starts CATFIL. The ad listener also calls goToCATFIL, and the wentToCATFIL flag stops CATFIL
 * from being started a second time.
 */
package com.valsaria.sandro.isaraqvia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class choose extends AppCompatActivity {

    /**
     * One tile per category; the click handlers in onCreate give each a different Categoryint,
     * from 1 for sharadebiL to 9 for racariariL.
     */
    ConstraintLayout sharadebiL;
    ConstraintLayout filmebiL;
    ConstraintLayout personajebiL;
    ConstraintLayout musikosebiL;
    ConstraintLayout msaxiobebiL;
    ConstraintLayout serialebiL;
    ConstraintLayout cxovelebiL;
    ConstraintLayout sportsmenebiL;
    ConstraintLayout racariariL;

    /**
     * Pickers for round time (shown in tens of seconds), number of rounds and number of teams;
     * onCreate sets their ranges and defaults and restores saved values.
     */
    NumberPicker npDro;
    NumberPicker npRaund;
    NumberPicker npGund;

    SharedPreferences choosePref;
    SharedPreferences.Editor choosePrefeditor;

    /**
     * Set on the first goToCATFIL call. The start button and both ad callbacks can all reach
     * goToCATFIL, and this flag lets only the first call start CATFIL.
     */
    boolean wentToCATFIL;

    private InterstitialAd choosemInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, and the title feature before
        // setContentView, because requestWindowFeature must run before any content is added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_choose);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        choosemInterstitialAd = new InterstitialAd(this);
        choosemInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The ad is requested once, here, so it has time to load before the start button checks
        // isLoaded; this activity makes no later request.
        choosemInterstitialAd.loadAd(new AdRequest.Builder().build());

        sharadebiL = findViewById(R.id.sharadebi);
        filmebiL = findViewById(R.id.filmebi);
        personajebiL = findViewById(R.id.personajebi);
        musikosebiL = findViewById(R.id.musikosebi);
        msaxiobebiL = findViewById(R.id.msaxiobebi);
        serialebiL = findViewById(R.id.serialebi);
        cxovelebiL = findViewById(R.id.cxovelebi);
        sportsmenebiL = findViewById(R.id.sportsmenebi);
        racariariL = findViewById(R.id.racariariL);

        // This file holds the last time, round and team values, which goToCATFIL writes.
        choosePref = getApplicationContext().getSharedPreferences("choosePref", MODE_PRIVATE);
        // The single editor kept here is reused by every goToCATFIL call.
        choosePrefeditor = choosePref.edit();

        sharadebiL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number set here chooses the title and rule strings in showCatRules, and it
                // stays in the static field after this activity finishes.
                Gclass.Categoryint = 1;
                showCatRules();
            }
        });

        filmebiL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gclass.Categoryint = 2;
                showCatRules();
            }
        });

        personajebiL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gclass.Categoryint = 3;
                showCatRules();
            }
        });

        musikosebiL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gclass.Categoryint = 4;
                showCatRules();
            }
        });

        msaxiobebiL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gclass.Categoryint = 5;
                showCatRules();
            }
        });

        serialebiL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gclass.Categoryint = 6;
                showCatRules();
            }
        });

        cxovelebiL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gclass.Categoryint = 7;
                showCatRules();
            }
        });

        sportsmenebiL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gclass.Categoryint = 8;
                showCatRules();
            }
        });

        racariariL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gclass.Categoryint = 9;
                showCatRules();
            }
        });


        npDro = findViewById(R.id.droNumPick);
        // The range 3 to 12 is shown by the formatter as 30 to 120 seconds; the default of 6 shows
        // as 60 seconds.
        npDro.setMinValue(3);
        npDro.setMaxValue(12);
        npDro.setValue(6);

        // No picker here allows 0, so a stored 0 can only mean nothing has been saved yet, and the
        // default stays. Example: after a game with time 9, reopening this screen shows 90
        // seconds.
        int wamiCache = choosePref.getInt("chooseCacheWami",0);
        if(wamiCache != 0){

            npDro.setValue(wamiCache);

        }

        npRaund = findViewById(R.id.howManyRoundsNumPick);
        // Allows 1 to 5 rounds, with a default of 3.
        npRaund.setMinValue(1);
        npRaund.setMaxValue(5);
        npRaund.setValue(3);

        int raundCache = choosePref.getInt("chooseCacheRaundi",0);
        if(raundCache != 0){

            npRaund.setValue(raundCache);

        }

        npGund = findViewById(R.id.howManyGundsNumPick);
        // Allows 2 to 4 teams, with a default of 2; openNameEditDialog hides the name fields above
        // this count.
        npGund.setMinValue(2);
        npGund.setMaxValue(4);
        npGund.setValue(2);

        int gundCache = choosePref.getInt("chooseCacheGundi",0);
        if(gundCache != 0){

            npGund.setValue(gundCache);

        }

        // Shows the picker value in seconds (value * 10)
        NumberPicker.Formatter numitemFormatter = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // For example, value 6 becomes "60 წამი" and value 12 becomes "120 წამი".
                return value * 10 + " წამი";
            }
        };
        npDro.setFormatter(numitemFormatter);
        final View item = npDro.getChildAt(0);
        if (item != null) {
            item.setVisibility(View.INVISIBLE);
        }

        // Closing the ad and leaving the app through it both continue to CATFIL, so wentToCATFIL
        // is needed when both fire. A failed load needs nothing here, because isLoaded then stays
        // false and the start button calls goToCATFIL directly.
        choosemInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                goToCATFIL();
            }

            @Override
            public void onAdClosed() {
                goToCATFIL();
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

        });

    }

    /**
     * Builds a new dialog on every tile tap and fills it with the title and rule that match
     * Gclass.Categoryint.
     */
    public void showCatRules(){

        android.support.v7.app.AlertDialog.Builder mBuilder = new AlertDialog.Builder(choose.this);
        View mView = getLayoutInflater().inflate(R.layout.each_category_rule_popup, null);

        final Button shemdegButton = mView.findViewById(R.id.shemdegButton);

        final TextView CatRuleTitle = mView.findViewById(R.id.CatRuleTitle);
        final TextView CatRuleText = mView.findViewById(R.id.CatRuleText);

        // Category 1's strings are set first as defaults, so a Categoryint outside 1 to 9 still
        // shows them.
        String CategoryTitle = getString(R.string.CatTitle1);
        String CategoryRule = getString(R.string.CatRule1);

        if(Gclass.Categoryint == 1){
            CategoryTitle = getString(R.string.CatTitle1);
            CategoryRule = getString(R.string.CatRule1);
        }else if(Gclass.Categoryint == 2){
            CategoryTitle = getString(R.string.CatTitle2);
            CategoryRule = getString(R.string.CatRule2);
        }else if(Gclass.Categoryint == 3){
            CategoryTitle = getString(R.string.CatTitle3);
            CategoryRule = getString(R.string.CatRule3);
        }else if(Gclass.Categoryint == 4){
            CategoryTitle = getString(R.string.CatTitle4);
            CategoryRule = getString(R.string.CatRule4);
        }else if(Gclass.Categoryint == 5){
            CategoryTitle = getString(R.string.CatTitle5);
            CategoryRule = getString(R.string.CatRule5);
        }else if(Gclass.Categoryint == 6){
            CategoryTitle = getString(R.string.CatTitle6);
            CategoryRule = getString(R.string.CatRule6);
        }else if(Gclass.Categoryint == 7){
            CategoryTitle = getString(R.string.CatTitle7);
            CategoryRule = getString(R.string.CatRule7);
        }else if(Gclass.Categoryint == 8){
            CategoryTitle = getString(R.string.CatTitle8);
            CategoryRule = getString(R.string.CatRule8);
        }else if(Gclass.Categoryint == 9){
            CategoryTitle = getString(R.string.CatTitle9);
            CategoryRule = getString(R.string.CatRule9);
        }

        CatRuleTitle.setText(CategoryTitle);
        CatRuleText.setText(CategoryRule);

        mBuilder.setView(mView);
        final android.support.v7.app.AlertDialog dialog = mBuilder.create();
        dialog.show();

        shemdegButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rules dialog is closed before the name dialog opens, so only one dialog is
                // on screen at a time.
                dialog.dismiss();
                openNameEditDialog();

            }
        });

    }

    /**
     * Reads the pickers into Gclass when the dialog opens, so the chosen team count decides how
     * many name fields are visible.
     */
    public void openNameEditDialog() {

        android.support.v7.app.AlertDialog.Builder mBuilder = new AlertDialog.Builder(choose.this);
        View mView = getLayoutInflater().inflate(R.layout.gund_names, null);

        final Button startGameButton = mView.findViewById(R.id.startGameButton);
        final EditText saxeli1ET = mView.findViewById(R.id.gundi1txt);
        final EditText saxeli2ET = mView.findViewById(R.id.gundi2txt);
        final EditText saxeli3ET = mView.findViewById(R.id.gundi3txt);
        final EditText saxeli4ET = mView.findViewById(R.id.gundi4txt);

        Gclass.Gwami = npDro.getValue();
        Gclass.Graundi = npRaund.getValue();
        Gclass.Ggundi = npGund.getValue();

        // With 3 teams only field 4 is hidden; with 2 teams fields 3 and 4 are hidden; with 4
        // teams every field shows.
        if (Gclass.Ggundi == 3) {
            saxeli4ET.setVisibility(View.GONE);
        }
        if (Gclass.Ggundi == 2) {
            saxeli4ET.setVisibility(View.GONE);
            saxeli3ET.setVisibility(View.GONE);
        }

        startGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank or whitespace-only entry falls back to a default label carrying the team
                // number, while a non-blank entry is stored untrimmed. All four names are set,
                // even when fewer teams play.
                if (saxeli1ET.getText().toString().trim().length() == 0) {
                    Gclass.Gundi1Name = "გუნდი1";
                } else {
                    Gclass.Gundi1Name = saxeli1ET.getText().toString();
                }
                if (saxeli2ET.getText().toString().trim().length() == 0) {
                    Gclass.Gundi2Name = "გუნდი2";
                } else {
                    Gclass.Gundi2Name = saxeli2ET.getText().toString();
                }
                if (saxeli3ET.getText().toString().trim().length() == 0) {
                    Gclass.Gundi3Name = "გუნდი3";
                } else {
                    Gclass.Gundi3Name = saxeli3ET.getText().toString();
                }
                if (saxeli4ET.getText().toString().trim().length() == 0) {
                    Gclass.Gundi4Name = "გუნდი4";
                } else {
                    Gclass.Gundi4Name = saxeli4ET.getText().toString();
                }

                // When the ad is ready it is shown, and the move to CATFIL waits for an ad
                // callback; otherwise the game starts right away.
                if(choosemInterstitialAd.isLoaded()){

                    choosemInterstitialAd.show();

                } else {

                    goToCATFIL();

                }

            }
        });

        mBuilder.setView(mView);
        final android.support.v7.app.AlertDialog dialog = mBuilder.create();
        dialog.show();

    }


    /**
     * Copies the current picker values into Gclass again, then saves all three for the next visit;
     * each put is committed synchronously before the activity can finish.
     */
    public void goToCATFIL(){

        Gclass.Gwami = npDro.getValue();
        Gclass.Graundi = npRaund.getValue();
        Gclass.Ggundi = npGund.getValue();

        choosePrefeditor.putInt("chooseCacheWami", npDro.getValue());
        choosePrefeditor.commit();
        choosePrefeditor.putInt("chooseCacheRaundi", npRaund.getValue());
        choosePrefeditor.commit();
        choosePrefeditor.putInt("chooseCacheGundi", npGund.getValue());
        choosePrefeditor.commit();

        // Only the first call opens CATFIL and finishes this screen. Later calls from ad callbacks
        // still rewrite Gclass and the preferences, but open nothing.
        if(!wentToCATFIL) {

            wentToCATFIL = true;

            Intent intent = new Intent(choose.this, CATFIL.class);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so going back from CATFIL does
            // not return here.
            finish();

        }
    }

}
