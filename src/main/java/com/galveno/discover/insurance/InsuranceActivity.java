package com.galveno.discover.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galveno.discover.BaseActivity;
import com.galveno.discover.R;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.util.ActivityUtils;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Hosts InsuranceFragment in R.id.contentFrame. The insurance (or null, for the login screen)
 * comes in the ARG_INSURANCE extra, which InsuranceModule reads.
 */
public class InsuranceActivity extends BaseActivity {

    public static final String ARG_INSURANCE = "ARG_INSURANCE";

    @Inject
    Lazy<InsuranceFragment> insuranceProvider;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added because callers may pass the application context.
     */
    public static void startActivity(Context context, Insurance insurance) {
        Intent intent = new Intent(context, InsuranceActivity.class);
        intent.putExtra(ARG_INSURANCE, insurance);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        InsuranceFragment fragment = (InsuranceFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = insuranceProvider.get();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }
}
