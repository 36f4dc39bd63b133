/*
 * Hosts the survey flow as one activity that swaps fragments into a single content container. The
 * survey fragment is shown first, and each fragment reports back through the listener methods
 * here. Finishing the survey, tapping the all-set button or tapping the close icon submits the
 * session's survey on a background thread. After submission the flow either shows the
 * how-to-access fragment or finishes, depending on P4PUtil.isShowHowToAccess(). The share menu
 * item passes the session's configuration to P4PUtil.shareBadge.
 */
package com.bralenor.pizzapoints.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.bralenor.R;
import com.bralenor.common.BaseActivity;
import com.bralenor.common.BaseFragment;
import com.bralenor.pizzapoints.fragment.P4PSurveyPizzaFragment;
import com.bralenor.pizzapoints.fragment.P4PThankYouFragment;
import com.bralenor.pizzapoints.fragment.P4PToMenuFragment;
import com.bralenor.pizzapoints.interfaces.P4PSurveyListener;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;

public class P4PSurveyActivity extends BaseActivity implements P4PSurveyListener, P4PThankYouFragment.Listener, P4PToMenuFragment.Listener
{
    public static void openActivity(Context context)
    {
        context.startActivity(new Intent(context, P4PSurveyActivity.class));
    }

    @Override
    protected void onAfterViews(Bundle bundle)
    {
        FirebaseLogger.logEvent(this, "survey_screen");

        // Initialize.
        getToolbarView().setVisibility(View.GONE);
        setContentView(R.layout.activity_p4p_survey);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle((CharSequence) null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_p4p_survey_close);

        replaceContentFragment(new P4PSurveyPizzaFragment(), P4PSurveyPizzaFragment.class.getSimpleName());
    }

    protected void replaceContentFragment(BaseFragment toAdd, String tag)
    {
        final FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // The fragment is replaced without addToBackStack, so earlier survey screens are not kept
        // on the back stack.
        fm.replace(R.id.main_content, toAdd, tag);
        fm.commit();
    }

    @Override
    public void goToNextSurveyScreen(BaseFragment previousFrag, String tag)
    {
        // Despite its name, the parameter is the fragment to show next, and it replaces whatever
        // is in the container.
        replaceContentFragment(previousFrag, tag);
    }

    @Override
    public void surveyDone()
    {
        FirebaseLogger.logEvent(this, "survey_done");

        // Submission runs on a new thread that is never awaited, so the UI thread is not blocked
        // and finish() below may run before the submission completes.
        new Thread(() -> PromoPresentationManager.getInstance().submitSurvey(mSession)).start();

        if (P4PUtil.isShowHowToAccess())
        {
            replaceContentFragment(new P4PToMenuFragment(), P4PToMenuFragment.class.getSimpleName());
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onAllSetButtonClicked()
    {
        FirebaseLogger.logEvent(this, "survey_all_set");

        // This does the same submission and branching as surveyDone, logged under a different
        // event name.
        new Thread(() -> PromoPresentationManager.getInstance().submitSurvey(mSession)).start();

        if (P4PUtil.isShowHowToAccess())
        {
            replaceContentFragment(new P4PToMenuFragment(), P4PToMenuFragment.class.getSimpleName());
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onToMenuDoneGoHome()
    {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.p4p_survey_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            // Closing from the toolbar also submits the session's survey before going back, so a
            // survey left early is still sent.
            new Thread(() -> PromoPresentationManager.getInstance().submitSurvey(mSession)).start();
            onBackPressed();
            return true;
        }
        else if (id == R.id.action_share)
        {
            P4PUtil.shareBadge(this, mSession.getApplicationConfiguration());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
