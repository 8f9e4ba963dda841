/*
 * Holds shared string and timing values: the SQL table and column names used by DatabaseHelper,
 * plus app, store, sharing and feedback texts.
 */
package com.valmero.crickettweets.database;

public final class Constants {

    public static long splashDelay = 3000;
    public static String loadingText = "Loading...";

    // database details
    public static String userTable = "tweetuser";
    /**
     * The column order in DatabaseHelper.onCreate (id, name, url, fav) must stay as it is, since
     * loadUsers reads cursor columns by index 0 to 3.
     */
    public static String columnId = "id";
    public static String columnName = "name";
    public static String columnUrl = "url";
    public static String columnFav = "fav";

    // market details
    public static String appName = "Cricket Tweets";
    public static String marketSearchUrl = "market://search?q=pub:ExamplePublisher";
    public static String marketDetailsUrl = "market://details?id=com.example.crickettweets";


    // Social sharing
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.crickettweets";
    public static String shareChooserTitle = "Share via";
    public static String shareSubject = "This App is for Cricket fans like you!";
    /**
     * This is concatenated once when the class initializes, so assigning playStoreUrl later does
     * not change this text; the same holds for feedbackSubject and appName.
     */
    public static String shareText = "In one single app you can follow all your favorite cricket stars through their Twitter accounts. You must try this! " + playStoreUrl;
    public static String shareMessagePrefix = "Hey, Use this app https://app.example/crickettweets and follow the tweets of ";


    // send feedback
    public static String feedbackTitle = "Send Feedback";
    public static String feedbackSubject = appName + " - Feedback";
    public static String feedbackEmail = "feedback@mail.example";

}
