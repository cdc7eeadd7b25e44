package com.zensaro.my_lock.ui.forgotpassword;

import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.BaseActivity;
import app.ui.binding.PasswordBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * Hosts the forgot-password flow in a navigation graph that starts at the question-confirm screen
 * instead of the graph's default start.
 */
public class ForgotPasswordActivity extends BaseActivity<PasswordBinding> {

    /**
     * Khởi tạo binding cho Activity.
     */
    @Override
    protected PasswordBinding createBinding() {
        return PasswordBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initData() {

    }

    /**
     * Xử lý khi người dùng nhấn vào nút back trên toolbar.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow acts like the system back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Thiết lập toolbar và đồ thị điều hướng.
     */
    @Override
    protected void initViews() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is made transparent, so the toolbar shows only its up arrow.
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.transparent));

        // Nạp đồ thị điều hướng và bắt đầu từ màn hình xác nhận câu hỏi
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.mobile_navigation);
        // The start destination is set before setGraph, since the graph's start is used when it is
        // attached.
        graph.setStartDestination(R.id.nav_question_confirm);
        navController.setGraph(graph);
    }
}
