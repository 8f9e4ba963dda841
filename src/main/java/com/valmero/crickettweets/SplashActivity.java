/*
 * Shows the splash layout and starts SplashThread, which later opens the main list. If the
 * database has no accounts, it first seeds them on the main thread from the accounts.csv asset,
 * one line per account, so the thread starts only after the inserts. A full read and a caught read
 * or encoding error both end by starting the thread.
 */
package com.valmero.crickettweets;

import android.app.Activity;
import android.os.Bundle;

import com.valmero.crickettweets.database.DatabaseHelper;
import com.valmero.crickettweets.model.User;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

/**
 * This class represents the Splash Activity class
 *
 */
public class SplashActivity extends Activity {

    DatabaseHelper database;
    SplashThread loaderThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        database = new DatabaseHelper(this);
        loaderThread = new SplashThread(SplashActivity.this);
        // A non-empty table means seeding already ran, so the CSV is read only while the table is
        // empty.
        if (database.countUsers() > 0)
        	loaderThread.start();
        else {
			try {
				InputStream fileInput = null;
				try {
					fileInput = getAssets().open("accounts.csv");
				} catch (IOException e) {
					e.printStackTrace();
				}
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(fileInput,
								"UTF-8"));
				String line;
				try {
					while ((line = reader.readLine()) != null) {
						// The line is split on commas and the first two tokens become name and
						// URL, so "abc,xyz,1" stores name abc and URL xyz; a line with fewer than
						// two tokens makes nextToken throw NoSuchElementException, which no catch
						// here handles.
						StringTokenizer tokenizer = new StringTokenizer(line,
								",");
						User account = new User();
						account.setName(tokenizer.nextToken());
						account.setUrl(tokenizer.nextToken());
						database.insertUser(account);
					}
					loaderThread.start();
				} catch (IOException e) {
					e.printStackTrace();
					loaderThread.start();
				} finally {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				loaderThread.start();
			}
		}
    }
    
}
