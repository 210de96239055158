/*
 * Runs one timed round of a guessing game in landscape. After a five-second countdown a random
 * entry from the chosen category is shown, and the player marks it correct or passed, either by
 * tilting the phone (gravity sensor) or, when Gclass.GoptIsShexeba is set, by tapping the right or
 * left half of the screen. When the main countdown ends, an interstitial is shown if one is
 * loaded, and then a score dialog leads to qprize. Boolean fields shared by sensor callbacks,
 * timers and the back dialog decide when each timer pauses, resumes or restarts and when the
 * sensor listener is attached.
 */
package com.valsaria.sandro.isaraqvia;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class QCATFIL extends AppCompatActivity {

    /**
     * The listener is detached and reattached many times during a round, and every registration
     * uses SENSOR_DELAY_FASTEST.
     */
    private Sensor gravitysensor;
    private SensorManager sensormanager;
    private SensorEventListener gravityListener;

    TextView GuessWordTW;
    TextView CurrentPointsTW;
    TextView timeLeftTW;
    LinearLayout QtouchScreenL;
    LinearLayout QtouchLeftL;
    LinearLayout QtouchRightL;

    /**
     * Only a green tilt or a right-hand tap raises the score; passes leave it unchanged.
     */
    int CurrentPointsINT = 0;
    /**
     * Filled by fetchRandomName and reused by fetchNextName for every later entry in the round.
     */
    String[] namestring;
    String currentWordtoGuess;

    boolean SecondTimerIsRunning;
    /**
     * Together with wordchangedonce, makes each tilt count once. A tilt needs wordchangedonce,
     * which only a neutral reading sets, and the tilt clears havefetched so the next neutral
     * reading fetches exactly one entry.
     */
    boolean havefetched;
    boolean wordchangedonce;
    boolean alreadySETN;
    /**
     * Set when a tilt paused MainTimer, so that the next neutral reading rebuilds it from
     * timeLeftRightNow.
     */
    boolean StoppedCauseRed;
    boolean StoppedCauseGreen;
    boolean backInProgress;
    /**
     * True while the listener is off for the 1.2 s answer flash; fetchNextName clears it.
     */
    boolean hadItFor1sec;
    /**
     * Stays true until the first neutral reading in sensor mode starts the pre-round countdown.
     */
    boolean wantItShown;
    boolean inPreCountdown;
    /**
     * Set whenever a countdown starts and never cleared in this class; the back dialog's cancel
     * path requires it.
     */
    boolean StillInCT;
    boolean BringScoreHasBegun;
    boolean BringScoreAfterAdHappened;
    boolean QinMainCountDown;
    boolean MainTimerIsRunning;
    boolean BackPressedWhileInGreenRed;
    /**
     * 1 when back cancelled MainTimer and 2 when it cancelled SecondTimer; left unchanged when
     * neither was running.
     */
    int WhichTimerWasCancelled;
    /**
     * Seconds left, parsed from timeLeftTW when MainTimer is paused and used to size the
     * replacement timer.
     */
    int timeLeftRightNow;
    /**
     * 1 after a green tilt, 2 after a red tilt, 3 at a neutral reading; onBackPressed reads it to
     * tell whether the phone was tilted.
     */
    int InWhatColor;
    TextView QnoSensorHowTo;
    /**
     * Once the ad has been shown, onResume no longer reattaches the sensor.
     */
    boolean adWasShown;
    /**
     * Blocks taps during the 1.2 s flash, so one answer cannot be counted twice.
     */
    boolean answerFlashing;

    MediaPlayer cd_start_low;
    MediaPlayer cd_start_high;
    MediaPlayer correct;
    MediaPlayer pass;
    MediaPlayer cd_lastsec;
    MediaPlayer victory;

    /**
     * CountDownTimer.start() always counts its full duration, so resuming with fewer seconds left
     * needs a new instance built from timeLeftRightNow.
     */
    CountDownTimer MainTimer;
    CountDownTimer SecondTimer;

    private InterstitialAd QCATFILmInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, because requesting one after
        // the content is set throws.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_qcatfil);

        // The interstitial starts loading at creation so it may be ready when the round ends;
        // adThenBringScore falls back to the score dialog if it is not.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        //QCATFIL Interstitial Ad
        QCATFILmInterstitialAd =  new InterstitialAd(this);
        QCATFILmInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        if(!QCATFILmInterstitialAd.isLoaded()) {
            QCATFILmInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        QtouchScreenL = findViewById(R.id.QtouchScreenL);
        QtouchLeftL = findViewById(R.id.QtouchLeftL);
        QtouchRightL = findViewById(R.id.QtouchRightL);
        QnoSensorHowTo = findViewById(R.id.QnoSensorHowTo);
        QnoSensorHowTo.setVisibility(View.GONE);

        QtouchLeftL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps count only in touch mode. During the prompt either side starts the
                // countdown; during the round the left side passes without changing the score.
                if (Gclass.GoptIsShexeba) {
                    if (!answerFlashing) {
                        if (inPreCountdown) {
                            launchFiveSecCD();
                        } else if (QinMainCountDown) {
                            CurrentPointsTW.setText("ქულა: " + CurrentPointsINT);

                            //ANIMATION
                            findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#d65a5a"));
                            GuessWordTW.setText("შემდეგი");
                            pass.start();
                            answerFlashing = true;

                            // After 1200 ms the neutral background returns and the next entry
                            // replaces the feedback text; onTick does nothing.
                            new CountDownTimer(1200, 500) {
                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {

                                    //ANIMATION
                                    findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#4ca2d0"));

                                    fetchNextName();
                                    answerFlashing = false;
                                }
                            }.start();
                        }
                    }
                }
            }
        });

        QtouchRightL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right side mirrors the left, but it adds a point and shows the correct feedback.
                if (Gclass.GoptIsShexeba) {
                    if (!answerFlashing) {
                        if (inPreCountdown) {
                            launchFiveSecCD();
                        } else if (QinMainCountDown) {
                            CurrentPointsINT++;
                            CurrentPointsTW.setText("ქულა: " + CurrentPointsINT);

                            //ANIMATION
                            findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#5ad677"));
                            GuessWordTW.setText("სწორია");
                            correct.start();
                            answerFlashing = true;

                            // Same 1.2 s flash as on the left before the next entry is drawn.
                            new CountDownTimer(1200, 500) {
                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {

                                    //ANIMATION
                                    findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#4ca2d0"));

                                    fetchNextName();
                                    answerFlashing = false;
                                }
                            }.start();
                        }
                    }
                }
            }
        });

        // These must be assigned before setEveryTexTNull below, which writes to all three.
        GuessWordTW = findViewById(R.id.GuessWordTW2);
        CurrentPointsTW = findViewById(R.id.CurrentPointsTW2);
        timeLeftTW = findViewById(R.id.timeLeftTW2);

        CurrentPointsTW.setText("ქულა: 0");

        // Each sound player is created once and released only on the end-game button or in
        // goToQprize.
        cd_start_low = MediaPlayer.create(this,R.raw.cd_start_low2);
        cd_start_high = MediaPlayer.create(this,R.raw.firstword_pf);
        correct = MediaPlayer.create(this,R.raw.correct2);
        pass = MediaPlayer.create(this,R.raw.pass2);
        cd_lastsec = MediaPlayer.create(this,R.raw.cd_lastsec);
        victory = MediaPlayer.create(this, R.raw.victory);

        setEveryTexTNull();

        wantItShown = true;
        
        sensormanager = (SensorManager) getSystemService(SENSOR_SERVICE);
        gravitysensor = sensormanager.getDefaultSensor(Sensor.TYPE_GRAVITY);

        gravityListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                // Readings are ignored in touch mode, and tilt handling waits until wantItShown
                // has been cleared.
                if (!Gclass.GoptIsShexeba) {
                    if (!wantItShown) {
                        // values[2] is gravity along the screen's z axis, at most about 9.81
                        // m/s^2. Above 6.5 counts as a pass, below -9 as correct, and in between
                        // with values[0] > 0 as neutral. For example, a phone lying face up reads
                        // about 9.8, which is a pass.
                        if (sensorEvent.values[2] > 6.5) {//red

                            if (wordchangedonce) {


                                wordchangedonce = false;
                                havefetched = false;

                                InWhatColor = 2;

                                // While the back dialog is open the timer is already cancelled, so
                                // the time is not re-read and no Stopped flag is set.
                                if (!backInProgress) {
                                    // The remaining time lives only in the label text that
                                    // MainTimer's onTick writes, so it is parsed back from there.
                                    timeLeftRightNow = Integer.valueOf(timeLeftTW.getText().toString());
                                    MainTimer.cancel();

                                    StoppedCauseRed = true;
                                }

                                CurrentPointsTW.setText("ქულა: " + CurrentPointsINT);

                                //ANIMATION
                                findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#d65a5a"));
                                GuessWordTW.setText("შემდეგი");
                                pass.start();

                                // The listener is detached for 1.2 s so jitter while the phone is
                                // tilted cannot trigger again. It is reattached afterwards unless
                                // the score dialog has begun or the back dialog is open.
                                if (!hadItFor1sec) {
                                    hadItFor1sec = true;

                                    if (!Gclass.GoptIsShexeba) {
                                        sensormanager.unregisterListener(gravityListener);
                                    }

                                    new CountDownTimer(1200, 500) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {

                                            if (!BringScoreHasBegun) {
                                                if (!backInProgress) {
                                                    if (!Gclass.GoptIsShexeba) {
                                                        sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                                                    }
                                                }

                                            }
                                        }
                                    }.start();
                                }
                            }
                        } else if (sensorEvent.values[2] < -9) {//green

                            // Green follows the red branch step for step, but it also adds a point
                            // and sets InWhatColor to 1.
                            if (wordchangedonce) {

                                wordchangedonce = false;
                                havefetched = false;

                                InWhatColor = 1;

                                if (!backInProgress) {
                                    timeLeftRightNow = Integer.valueOf(timeLeftTW.getText().toString());
                                    MainTimer.cancel();

                                    StoppedCauseGreen = true;
                                }
                                CurrentPointsINT++;

                                CurrentPointsTW.setText("ქულა: " + CurrentPointsINT);

                                //ANIMATION
                                findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#5ad677"));
                                GuessWordTW.setText("სწორია");
                                correct.start();

                                if (!hadItFor1sec) {
                                    hadItFor1sec = true;

                                    if (!Gclass.GoptIsShexeba) {
                                        sensormanager.unregisterListener(gravityListener);
                                    }

                                    // Same 1.2 s pause of the listener as in the red branch.
                                    new CountDownTimer(1200, 500) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {

                                            if (!BringScoreHasBegun) {
                                                if (!backInProgress) {
                                                    if (!Gclass.GoptIsShexeba) {
                                                        sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                                                    }
                                                }
                                            }
                                        }
                                    }.start();
                                }
                            }
                        } else if (sensorEvent.values[2] > -9 && sensorEvent.values[2] < 6.5 && sensorEvent.values[0] > 0) {//normal

                            // A neutral reading rearms both tilt branches and resumes a paused
                            // MainTimer with the saved seconds. For example, 37 seconds left
                            // becomes a new 37000 ms timer.
                            wordchangedonce = true;
                            InWhatColor = 3;

                            if (StoppedCauseGreen) {

                                if (!backInProgress) {
                                    StoppedCauseGreen = false;
                                    StillInCT = true;
                                    MainTimerIsRunning = true;

                                    MainTimer = new CountDownTimer(timeLeftRightNow * 1000, 1000) {
                                        public void onTick(long millisUntilFinished) {

                                            timeLeftTW.setText("" + millisUntilFinished / 1000);

                                            // Below 10 remaining seconds every tick plays the
                                            // last-seconds sound.
                                            if ((millisUntilFinished / 1000) < 10) {
                                                cd_lastsec.start();
                                            }
                                        }

                                        public void onFinish() {
                                            // When the resumed timer ends, the round ends as it
                                            // does in launchCD.
                                            adThenBringScore();

                                            MainTimerIsRunning = false;
                                        }
                                    }.start();
                                }
                            }
                            if (StoppedCauseRed) {

                                if (!backInProgress) {
                                    StoppedCauseRed = false;
                                    StillInCT = true;
                                    MainTimerIsRunning = true;

                                    MainTimer = new CountDownTimer(timeLeftRightNow * 1000, 1000) {
                                        public void onTick(long millisUntilFinished) {

                                            timeLeftTW.setText("" + millisUntilFinished / 1000);

                                            if ((millisUntilFinished / 1000) < 10) {
                                                cd_lastsec.start();
                                            }
                                        }
                                        public void onFinish() {
                                            adThenBringScore();

                                            MainTimerIsRunning = false;
                                        }
                                    }.start();
                                }
                            }
                            // Exactly one entry is fetched per return to neutral, and the fetch
                            // also clears hadItFor1sec.
                            if (!havefetched) {
                                havefetched = true;
                                fetchNextName();
                            }

                            //ANIMATION
                            findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#4ca2d0"));
                        }
                    }
                    // Before the first start, every reading resets the screen to the prompt. The
                    // first neutral reading with the back dialog closed starts the countdown and
                    // clears wantItShown, so this runs only once.
                    if (wantItShown) {
                        setEveryTexTNull();
                        if (!backInProgress && sensorEvent.values[2] > -9 && sensorEvent.values[2] < 6.5 && sensorEvent.values[0] > 0) {
                            wantItShown = false;
                            inPreCountdown = false;
                            launchFiveSecCD();
                        } else {
                            if (!alreadySETN) {
                                // alreadySETN is set only here and cleared by showTexts.
                                alreadySETN = true;
                            }
                        }
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {
            }
        };


        // Leaving the app through the ad and closing the ad both open the score, and the flag
        // stops a second event from opening it again. A failed load leaves isLoaded false, so
        // adThenBringScore goes straight to the score.
        QCATFILmInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {
                if(!BringScoreAfterAdHappened){
                    bringScore();
                }
            }

            @Override
            public void onAdClosed() {
                if(!BringScoreAfterAdHappened){
                    bringScore();
                }
            }
        });
    }

    /**
     * Returns by finishing this activity without starting another.
     */
    public void goToMainActivity(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // Records whether the phone was tilted, because the dialog's cancel path resumes
        // differently in that case.
        if(InWhatColor == 1 || InWhatColor == 2){
            BackPressedWhileInGreenRed = true;
        }else{
            BackPressedWhileInGreenRed = false;
        }

        backInProgress = true;

        // During the prompt the listener stays attached so readings keep resetting the prompt; in
        // sensor mode during play it is detached.
        if(!inPreCountdown && !Gclass.GoptIsShexeba) {
            sensormanager.unregisterListener(gravityListener);
        }

        // Only one timer is paused. MainTimer's seconds are saved from the label before
        // cancelling, while SecondTimer is just cancelled and later restarts from five seconds.
        if(MainTimerIsRunning) {
            timeLeftRightNow = Integer.valueOf(timeLeftTW.getText().toString());
            MainTimer.cancel();
            MainTimerIsRunning = false;
            WhichTimerWasCancelled = 1;
        } else if (SecondTimerIsRunning) {
            SecondTimer.cancel();
            SecondTimerIsRunning = false;
            WhichTimerWasCancelled = 2;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(QCATFIL.this);

        View backview = getLayoutInflater().inflate(R.layout.back_warning, null);

        TextView warningTW = backview.findViewById(R.id.warningTW);
        Button EndTheGameBTN = backview.findViewById(R.id.EndTheGameBTN);

        // Ending the game releases every sound player before finishing, since none plays again.
        EndTheGameBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cd_start_low.release();
                cd_start_high.release();
                correct.release();
                pass.release();
                cd_lastsec.release();
                victory.release();

                goToMainActivity();
            }
        });

        builder.setView(backview);

        final AlertDialog dialog = builder.create();
        // Closing the dialog without ending the game, by back or an outside tap, resumes whatever
        // was interrupted.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                backInProgress = false;

                // If the phone was tilted, only the listener returns; the next neutral reading
                // restarts MainTimer through StoppedCauseGreen or StoppedCauseRed.
                if(WhichTimerWasCancelled == 1 && StillInCT && BackPressedWhileInGreenRed){//back while in green or red color

                    backInProgress = false;

                    if (!Gclass.GoptIsShexeba) {
                        sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                } else if(WhichTimerWasCancelled == 1 && StillInCT && !BackPressedWhileInGreenRed){

                    backInProgress = false;

                    if (!Gclass.GoptIsShexeba) {
                        sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }

                    // Rebuilds MainTimer from the seconds onBackPressed saved.
                    if(!MainTimerIsRunning) {

                        StillInCT = true;
                        MainTimerIsRunning = true;

                        MainTimer = new CountDownTimer(timeLeftRightNow * 1000, 1000) {
                            public void onTick(long millisUntilFinished) {

                                timeLeftTW.setText("" + millisUntilFinished / 1000);

                                if ((millisUntilFinished / 1000) < 10) {
                                    cd_lastsec.start();
                                }
                            }

                            public void onFinish() {
                                adThenBringScore();

                                MainTimerIsRunning = false;
                            }
                        }.start();
                    }
                } else if (WhichTimerWasCancelled == 2 && StillInCT) {

                    backInProgress = false;

                    if(!SecondTimerIsRunning) {

                        SecondTimerIsRunning = true;
                        StillInCT = true;

                        SecondTimer = new CountDownTimer(5000, 1000) {
                            public void onTick(long millisUntilFinished) {

                                GuessWordTW.setText("" + millisUntilFinished / 1000);

                                cd_start_low.start();
                            }

                            public void onFinish() {

                                cd_start_high.start();

                                fetchRandomName();

                                showTexts();

                                launchCD();

                                //ANIMATION
                                findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#3f5a95"));

                                if (!Gclass.GoptIsShexeba) {
                                    sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                                }
                                SecondTimerIsRunning = false;
                            }
                        }.start();
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Reveals the score and time labels that setEveryTexTNull hid.
     */
    public void showTexts(){

        CurrentPointsTW.setVisibility(View.VISIBLE);
        timeLeftTW.setVisibility(View.VISIBLE);

        alreadySETN = false;
    }

    /**
     * Runs the five-second count before a round: each tick shows the number and plays a low beep.
     * At the end the first entry is drawn, the labels are shown, MainTimer starts and the listener
     * is reattached. The listener stays off during the count, so tilting cannot answer early.
     */
    public void launchFiveSecCD(){

        inPreCountdown = false;
        SecondTimerIsRunning = true;
        StillInCT = true;

        QnoSensorHowTo.setVisibility(View.GONE);
        GuessWordTW.setVisibility(View.VISIBLE);

        if(!Gclass.GoptIsShexeba) {
            sensormanager.unregisterListener(gravityListener);
        }
        SecondTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {

                GuessWordTW.setText("" + millisUntilFinished / 1000);

                cd_start_low.start();
            }
            public void onFinish() {

                cd_start_high.start();

                fetchRandomName();

                showTexts();

                launchCD();
                //ANIMATION
                findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#4ca2d0"));

                if (!Gclass.GoptIsShexeba) {
                    sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                }
                SecondTimerIsRunning = false;
            }
        }.start();
    }

    /**
     * Puts the screen in its prompt state: it flags the pre-countdown, hides score and time, shows
     * the instruction for the current mode and sets the prompt background.
     */
    public void setEveryTexTNull(){

        inPreCountdown = true;

        CurrentPointsTW.setVisibility(View.GONE);
        timeLeftTW.setVisibility(View.GONE);
        GuessWordTW.setText("დაიჭირეთ ტელეფონი შუბლთან");

        if(Gclass.GoptIsShexeba){
            GuessWordTW.setText("დასაწყებად შეეხეთ ეკრანს");
        }

        findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#da6f1e"));
    }

    /**
     * Starts the main round timer of Gclass.Gwami * 10 seconds; for example, Gwami 6 gives 60000
     * ms. On finish it hands over to adThenBringScore and clears both round flags.
     */
    public void launchCD(){

        QinMainCountDown = true;
        MainTimerIsRunning = true;
        StillInCT = true;

        // Ticks every second and writes whole seconds to timeLeftTW, which the tilt and back paths
        // later parse.
        MainTimer = new CountDownTimer(Gclass.Gwami * 10 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {

                timeLeftTW.setText("" + millisUntilFinished / 1000);

                if ((millisUntilFinished / 1000) < 10) {
                    cd_lastsec.start();
                }
            }
            public void onFinish() {
                adThenBringScore();

                MainTimerIsRunning = false;

                QinMainCountDown = false;
            }
        }.start();
    }

    /**
     * Picks the string array for Gclass.Categoryint 1 to 9; any other value keeps the previous
     * namestring.
     */
    public void fetchRandomName(){
        if(Gclass.Categoryint == 1){
            namestring = getResources().getStringArray(R.array.sharadebi);
        } else if (Gclass.Categoryint == 2){
            namestring = getResources().getStringArray(R.array.filmebi);
        } else if (Gclass.Categoryint == 3){
            namestring = getResources().getStringArray(R.array.personajebi);
        } else if (Gclass.Categoryint == 4){
            namestring = getResources().getStringArray(R.array.musikosebi);
        } else if (Gclass.Categoryint == 5){
            namestring = getResources().getStringArray(R.array.msaxiobebi);
        } else if (Gclass.Categoryint == 6){
            namestring = getResources().getStringArray(R.array.serialebi);
        } else if (Gclass.Categoryint == 7){
            namestring = getResources().getStringArray(R.array.cxovelebi);
        } else if (Gclass.Categoryint == 8){
            namestring = getResources().getStringArray(R.array.sportsmenebi);
        } else if (Gclass.Categoryint == 9){
            namestring = getResources().getStringArray(R.array.racariari);
        }


        // The index is drawn uniformly, so an entry may repeat.
        currentWordtoGuess = namestring[new Random().nextInt(namestring.length)];

        GuessWordTW.setText(currentWordtoGuess);
    }

    /**
     * Draws another entry from namestring, so fetchRandomName must have run first, and clears
     * hadItFor1sec so the next tilt can detach the listener again.
     */
    public void fetchNextName(){

        hadItFor1sec = false;

        currentWordtoGuess = namestring[new Random().nextInt(namestring.length)];

        GuessWordTW.setText(currentWordtoGuess);
    }

    /**
     * If the interstitial is loaded it is shown and the ad listener opens the score later;
     * otherwise the score opens now unless it already has.
     */
    public void adThenBringScore(){
        if(QCATFILmInterstitialAd.isLoaded()) {
            adWasShown = true;
            QCATFILmInterstitialAd.show();
        }else{
            if(!BringScoreAfterAdHappened) {
                bringScore();
            }
        }
    }

    /**
     * Ends play: the guard flag is set first, then the listener is detached, the game labels are
     * hidden, the victory sound plays and a score dialog appears whose button leads to goToQprize.
     */
    public void bringScore(){

        BringScoreAfterAdHappened = true;

        if(!Gclass.GoptIsShexeba) {
            sensormanager.unregisterListener(gravityListener);
        }
        GuessWordTW.setVisibility(View.GONE);
        CurrentPointsTW.setVisibility(View.GONE);
        timeLeftTW.setVisibility(View.GONE);
        findViewById(R.id.sensorLayout2).setBackgroundColor(Color.parseColor("#1e2b46"));

        victory.start();

        if(!Gclass.GoptIsShexeba) {
            sensormanager.unregisterListener(gravityListener);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(QCATFIL.this);

        View mView = getLayoutInflater().inflate(R.layout.qwinner, null);

        final TextView qwinnerTW1 = mView.findViewById(R.id.qwinnerTW1);
        final TextView qwinnerTW = mView.findViewById(R.id.qwinnerTW);
        final TextView qwinnerTW3 = mView.findViewById(R.id.qwinnerTW3);
        Button qwinnerBTN = mView.findViewById(R.id.qwinnerBTN);

        // The end dialog shows the final score taken from CurrentPointsINT.
        qwinnerTW.setText(Integer.toString(CurrentPointsINT) + " ქულა");

        qwinnerBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToQprize();
            }
        });

        builder.setView(mView);

        final AlertDialog dialogEndG = builder.create();
        dialogEndG.show();
        if(!Gclass.GoptIsShexeba) {
            sensormanager.unregisterListener(gravityListener);
        }

        // Cancelling re-shows the dialog, so its button is the only way out.
        dialogEndG.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                BringScoreAfterAdHappened = false;
                dialogEndG.show();
            }
        });
    }

    /**
     * Starts the prize screen before this activity finishes, and releases the sound players
     * because nothing here plays again.
     */
    public void goToQprize(){
        Intent myintent = new Intent(this, qprize.class);
        startActivity(myintent);

        cd_start_low.release();
        cd_start_high.release();
        correct.release();
        pass.release();
        cd_lastsec.release();
        victory.release();

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // It also stays off during the countdown, after the round and while the back dialog has
        // turned it off mid-game; those paths register it again themselves.
        if(!adWasShown && !SecondTimerIsRunning && !BringScoreAfterAdHappened && (!backInProgress || inPreCountdown)) {
            // In touch mode the listener is still registered but ignores every event.
            sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    /**
     * Detaches the listener whenever the activity leaves the foreground, in either mode; onResume
     * decides whether to reattach it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        sensormanager.unregisterListener(gravityListener);
    }
}
