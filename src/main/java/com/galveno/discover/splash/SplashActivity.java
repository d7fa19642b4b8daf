package com.galveno.discover.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveno.discover.BaseActivity;
import com.galveno.discover.R;
import com.galveno.discover.keyword.KeywordActivity;
import com.galveno.discover.main.MainActivity;

import javax.inject.Inject;

/**
 * Launcher screen: shows the logo while the presenter fetches the remote settings, then opens the
 * keyword picker on a first run or the main screen after, revealed from the logo.
 */
public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Inject
    SplashPresenter presenter;

    @BindView(R.id.logo_view)
    View logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Once per creation: the presenter starts the fetch and the lock-screen activation.
        presenter.initView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void goMainActivity() {
        MainActivity.startAnimationActivity(this, logoView);
        finish();
    }

    @Override
    public void goKeywordActivity() {
        KeywordActivity.startAnimationActivity(this, logoView);
        finish();
    }

    @Override
    public void showError(int messageRes) {
        showError(getString(messageRes));
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }
}
