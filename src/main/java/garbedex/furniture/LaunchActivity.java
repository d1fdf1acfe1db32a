/*
 * Shows the begin layout, immediately starts BeginActivity and finishes itself, so pressing back
 * from there does not return here.
 */
package garbedex.furniture;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LaunchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin);
        Intent intent = new Intent(this, BeginActivity.class);
        startActivity(intent);
        finish();
    }
}
