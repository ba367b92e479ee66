package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher alias's page; the activity tracker leaves it out by its class name.
 */
public class LauncherActivity extends AppCompatActivity {
}
