/*
 * Routes the user from the launcher screen. onCreate first checks the default shared preferences
 * for the accepted-terms flag, and when it is not set it hands over to the terms screen and closes
 * itself before any layout is set. Otherwise each of the six buttons starts its own screen with an
 * explicit intent, and this screen stays on the back stack beneath it.
 */
package bravetor.phonenumber.virtualnumber;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: one button per server, the VIP numbers, the favourites and the request
 * form. Until the terms are accepted ("firsttimeopen" is "1"), TOSActivity opens in its place.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored value other than exactly "1" counts as not accepted, including a missing key,
        // which is read as the empty default.
        if (!"1".equals(PreferenceManager.getDefaultSharedPreferences(this).getString("firsttimeopen", ""))) {
            startActivity(new Intent(MainActivity.this, TOSActivity.class));
            finish();
            // Returning here keeps setContentView and findViewById from running on a finishing
            // activity.
            return;
        }
        setContentView(R.layout.activity_main);

        Button server1 = findViewById(R.id.server1);
        Button server2 = findViewById(R.id.server2);
        Button server3 = findViewById(R.id.server3);
        Button vip = findViewById(R.id.vip);
        Button favourite = findViewById(R.id.favourite);
        Button request = findViewById(R.id.request);

        server1.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, CountriesActivity.class)));
        server2.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, SecondServerCountriesActivity.class)));
        server3.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, ThirdServerCountriesActivity.class)));
        vip.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, VIPPhoneNumersActivity.class)));
        favourite.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, FavouriteNumbersActivity.class)));
        request.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, AddNewNumberActivity.class)));
    }
}
