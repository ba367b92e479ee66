/*
 * Decides whether the privacy-consent dialog is needed and shows it in a randomly chosen style.
 * shouldShowDialog depends only on the stored consent flag read through ActivityChecks and does
 * not use its activity argument. showStyledDialog builds a new dialog from one of the style
 * suppliers, hands it the caller's PrivacyCallback and adds it through the given FragmentManager
 * under a fixed tag. In the callback interface, privacy-policy taps are optional, and an exit
 * falls back to onDisagree by default.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog;
import com.valvatec.toolprivacydialog.style.AnmingshiPrivacyDialog;
import com.valvatec.toolprivacydialog.style.DuocaiPrivacyDialog;
import com.valvatec.toolprivacydialog.style.GongliangPrivacyDialog;
import com.valvatec.toolprivacydialog.style.GuangcaiPrivacyDialog;
import com.valvatec.toolprivacydialog.style.MaidengPrivacyDialog;
import com.valvatec.toolprivacydialog.style.MaiyuanPrivacyDialog;
import com.valvatec.toolprivacydialog.style.MingluePrivacyDialog;
import com.valvatec.toolprivacydialog.style.MoruiPrivacyDialog;
import com.valvatec.toolprivacydialog.style.SainiePrivacyDialog;
import com.valvatec.toolprivacydialog.style.ShiqiuPrivacyDialog;
import com.valvatec.toolprivacydialog.style.SuohongPrivacyDialog;
import com.valvatec.toolprivacydialog.style.TayuePrivacyDialog;
import com.valvatec.toolprivacydialog.style.WeizhuangPrivacyDialog;
import com.valvatec.toolprivacydialog.style.YichituoPrivacyDialog;
import com.valvatec.toolprivacydialog.style.YinfeiPrivacyDialog;
import com.valvatec.toolprivacydialog.style.YingmaiPrivacyDialog;
import com.valvatec.toolprivacydialog.style.YituohangPrivacyDialog;
import com.valvatec.toolprivacydialog.style.YouliangPrivacyDialog;
import com.valvatec.toolprivacydialog.style.ZhongkePrivacyDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

/**
 * The privacy-consent dialog: asked until the user has agreed, shown in one of the 19 styles of
 * com.valvatec.toolprivacydialog.style, picked at random each time it is shown.
 */
public class PrivacyDialogManager {

    /**
     * Fragment tag for the shown dialog, so a caller can look it up through the same
     * FragmentManager.
     */
    static final String TAG = "privacy_dialog";

    /**
     * Constructor references rather than instances, so each showing gets a new dialog. The list
     * size bounds the random index, so adding or removing a style needs no other change.
     */
    static final List<Supplier<AbstractPrivacyDialog<?>>> STYLES = Arrays.asList(
            AnmingshiPrivacyDialog::new, DuocaiPrivacyDialog::new, GongliangPrivacyDialog::new,
            GuangcaiPrivacyDialog::new, MaidengPrivacyDialog::new, MaiyuanPrivacyDialog::new,
            MingluePrivacyDialog::new, MoruiPrivacyDialog::new, SainiePrivacyDialog::new,
            ShiqiuPrivacyDialog::new, SuohongPrivacyDialog::new, TayuePrivacyDialog::new,
            WeizhuangPrivacyDialog::new, YichituoPrivacyDialog::new, YinfeiPrivacyDialog::new,
            YingmaiPrivacyDialog::new, YituohangPrivacyDialog::new, YouliangPrivacyDialog::new,
            ZhongkePrivacyDialog::new);

    public static boolean shouldShowDialog(Activity activity) {
        return !ActivityChecks.isPrivacyAgreed();
    }

    public static void showStyledDialog(FragmentActivity activity, FragmentManager fragmentManager, PrivacyCallback callback) {
        // nextInt(size) yields 0 to size-1, so every supplier can be picked. For example, with
        // these 19 entries a draw of 4 selects the fifth one, MaidengPrivacyDialog.
        AbstractPrivacyDialog<?> dialog = STYLES.get(new Random().nextInt(STYLES.size())).get();
        dialog.setCallback(callback);
        // The callback is attached before show, so the dialog is never on screen without a
        // callback to report to.
        dialog.show(fragmentManager, TAG);
    }

    /** The user's answers and link taps on the dialog. */
    public interface PrivacyCallback {

        void onAgree();

        void onDisagree();

        void onUserAgreementClick();

        default void onPrivacyPolicyClick() {
        }

        /** Back pressed on the dialog: leaving it declines, unless the caller exits its own way. */
        default void onExitClick() {
            onDisagree();
        }
    }
}
