/*
 * Shows the static data-submitted screen from its layout, with no logic of its own.
 */
package bravetor.phonenumber.virtualnumber;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Submittedscuccessfully extends AppCompatActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datasubmitted);


    }
}
