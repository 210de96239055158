/*
 * Static fields here act as shared state between screens: MainActivity sets QuickOrFull and
 * GoptIsShexeba, Qchoose sets Categoryint and Gwami, and SlideAdapter reads GoptIsShexeba.
 */
package com.valsaria.sandro.isaraqvia;

import android.app.Application;

public class Gclass extends Application {
    public static int QuickOrFull;

    public static int Categoryint;
    public static String Gundi1Name;
    public static String Gundi2Name;
    public static String Gundi3Name;
    public static String Gundi4Name;
    public static int Gwami;
    public static int Ggundi;
    public static int Graundi;

    public static boolean GoptIsShexeba=false;
    public Gclass() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
