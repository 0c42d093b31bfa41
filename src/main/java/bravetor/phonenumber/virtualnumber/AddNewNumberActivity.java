/*
 * Collects a phone number on a form and, once the field is non-empty, shows a spinning progress
 * dialog for three seconds, then opens the Submittedscuccessfully screen and closes itself. The
 * back image just finishes the activity.
 */
package bravetor.phonenumber.virtualnumber;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.satyajit.thespotsdialog.SpotsDialog;

public class AddNewNumberActivity extends AppCompatActivity {
    ImageView back;
    Button submit;
    EditText no;
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addnewnumber);
        back=findViewById(R.id.back);
        submit=findViewById(R.id.submit);
        no=findViewById(R.id.no);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked, so a field holding nothing but spaces passes. Beyond
                // this check, nothing is done with the entered text.
                if (no.getText().toString().isEmpty()){
                    Toast.makeText(AddNewNumberActivity.this, "Please enter phone number", Toast.LENGTH_SHORT).show();
                }else {
                    dialog = new SpotsDialog.Builder()
                            .setContext(AddNewNumberActivity.this)
                            .build();
                    dialog.show();
                    // Posting to the main looper runs the callback on the UI thread after 3000 ms,
                    // so it can start an activity and touch the dialog.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(AddNewNumberActivity.this,Submittedscuccessfully.class));
                            // The dialog is dismissed before finish so it is not left attached to
                            // the closing window.
                            dialog.dismiss();
                            finish();
                        }
                    }, 3000);


                }
            }
        });
    }
}
