/*
 * Lets the user pick a security question from a popup, then either verify an answer or save a new
 * question and answer, depending on the mode passed in the arguments. initViews reads the mode and
 * an optional pattern code, and the confirm button runs saveAnswer, whose branch follows
 * changeMode and questionMode. A verified answer in mode 1 switches this same screen into change
 * mode. In any other non-change mode a verified answer starts a password change with request code
 * 3, and onActivityResult closes the screen on success. Before moving on, it sets the shared
 * AppManager enabled flag so MainActivity skips its next password check.
 */
package com.zensaro.my_lock.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import app.ui.BaseFragment;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;
import com.zensaro.my_lock.ui.main.MainActivity;

import app.camera.AppPrefs;
import app.camera.Constants;
import app.manager.AppManager;
import app.ui.binding.QuestionBinding;

public class QuestionConfirmFragment extends BaseFragment<QuestionBinding> {

    /**
     * Mode 2 sets a new question straight away. Mode 1 verifies the old answer before allowing a
     * new one. -1 or any other value verifies the answer and then changes the password.
     */
    private int questionMode = -1;
    private boolean changeMode;
    /**
     * When non-empty, saving the question also stores this as the pattern code and opens the main
     * screen instead of going back.
     */
    private String patternCode;

    @Override
    protected int getTitleResId() {
        return R.string.sercurity_question;
    }

    @Override
    protected void initData() {
        binding.imMenu.setOnClickListener(this::showQuestionMenu);
        binding.btnOk.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void initViews() {
        binding.btnOk.setText(getResources().getString(R.string.action_confirm));

        if (getArguments() != null) {
            questionMode = getArguments().getInt("change question", -1);
            patternCode = getArguments().getString("pattern code");
        }

        if (questionMode == 2) {
            changeMode = true;
            binding.btnOk.setText(getString(R.string.save));
        }
    }

    @Override
    protected QuestionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return QuestionBinding.inflate(inflater, container, false);
    }

    private void showQuestionMenu(View view) {
        final PopupMenu popup = new PopupMenu(getContext(), binding.tvQuestion);

        // Each item's id is its index in SECURITY_QUESTIONS, though selection reads only the
        // title.
        for (int i = 0; i < Constants.SECURITY_QUESTIONS.length; i++) {
            popup.getMenu().add(Menu.NONE, i, Menu.NONE, Constants.SECURITY_QUESTIONS[i]);
        }

        popup.setOnMenuItemClickListener(this::onQuestionSelected);
        popup.show();
    }

    private boolean onQuestionSelected(MenuItem item) {
        binding.tvQuestion.setText(item.getTitle());
        return true;
    }

    private void onConfirmClick(View view) {
        saveAnswer();
    }

    private void saveAnswer() {
        // An empty answer is rejected in every mode before anything is checked or saved.
        if (TextUtils.isEmpty(binding.edtAnswer.getText())) {
            showToast(getResources().getString(R.string.message_anser_empty));
         } else {
            if (changeMode) {
                AppPrefs.saveSecurityQuestion(binding.tvQuestion.getText().toString(),
                        binding.edtAnswer.getText().toString());

                showToast(getString(R.string.message_change_question_anser_success));
                if (!TextUtils.isEmpty(patternCode)) {
                    // Start Main Activity
                    AppPrefs.setPatternCode(patternCode);
                    // Setting the flag before starting MainActivity keeps its first resume from
                    // asking for the code just saved.
                    AppManager.getInstance().setEnabled(true);
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                } else {
                    navigateUp();
                }
            } else {
                if (AppPrefs.checkSecurityQuestion(binding.tvQuestion.getText().toString(),
                        binding.edtAnswer.getText().toString())) {
                    // After a correct answer in mode 1, the fields reset to the first question and
                    // the next confirm saves through the change branch.
                    if (questionMode == 1) {
                        resetFields();
                        binding.btnOk.setText(getString(R.string.save));
                        changeMode = true;
                        showToast(getString(R.string.message_enter_new_question_anser));
                    } else {
                        startPasswordChange();

                        // Reset detection type
                        if (AppPrefs.getInt("detection type", 0) != 0) {
                            AppPrefs.putInt("detection type", 0);

                            // Stop anti theft service
                            Intent intent = new Intent(getActivity(), AntiTheftService.class);
                            intent.setAction("stop anti theft");
                            getActivity().startService(intent);
                        }
                    }
                } else {
                    showToast(getResources().getString(R.string.message_error_question_anser));
                }
            }
        }

    }

    private void resetFields() {
        binding.edtAnswer.setText("");
        binding.tvQuestion.setText(Constants.SECURITY_QUESTIONS[0]);
    }

    private void startPasswordChange() {
        // The enabled flag lets MainActivity skip its password check on the next resume after the
        // change. Request code 3 must match the check in onActivityResult.
        AppManager.getInstance().setEnabled(true);
        Intent intent = new Intent(getActivity(), PasswordActivity.class);
        intent.setAction(AppPrefs.usesPatternCode() ? "action set up pattern code when change" : "action set up pin code when change");
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with code 3 goes back, or closes the screen at the start of its
        // graph. A cancelled password change leaves this screen open.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 3)
                && !navigateUp()) {
            requireActivity().finish();
        }
    }
}
