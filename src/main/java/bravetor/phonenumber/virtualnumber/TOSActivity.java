/*
 * Gates first use of the app behind a terms screen. Accepting requires the checkbox to be ticked,
 * records a first-open flag in the default shared preferences and moves on to MainActivity, while
 * cancel closes every activity of the task and ends the process.
 */
package bravetor.phonenumber.virtualnumber;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class TOSActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tos);


        Button ok=findViewById(R.id.ok);
        Button cancel=findViewById(R.id.cancel);
        TextView read=findViewById(R.id.read);
        CheckBox checkBox=findViewById(R.id.checkbox);
        ImageView back=findViewById(R.id.back);

        back.setOnClickListener(v -> finish());

        read.setPaintFlags(read.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        read.setOnClickListener(view -> {

            try {
                // Opens the terms in whatever app handles the link; if none is installed the
                // exception is swallowed and nothing happens.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/document/edit")));
            } catch (ActivityNotFoundException e) {

            }

        });
        ok.setOnClickListener(view -> {
            if (checkBox.isChecked()){
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = sharedPref.edit();
                // The value "1" under "firsttimeopen" records that the terms were accepted;
                // finish() keeps this screen off the back stack.
                editor.putString("firsttimeopen","1");
                editor.apply();
                startActivity(new Intent(TOSActivity.this, MainActivity.class));
                finish();
            }
            else {
                Toast.makeText(TOSActivity.this, "Please agree to the terms and condition",Toast.LENGTH_LONG).show();
            }
        });
        cancel.setOnClickListener(view -> {
            // finishAffinity closes every activity in this task before System.exit stops the
            // process.
            finishAffinity();
            System.exit(0);

        });




    }
}
