/*
 * Hosts the app's five main screens as fragments in a ViewPager whose swiping is turned off, so
 * the bottom RadioGroup is the only way to switch pages. onCreate calls initView for the tab
 * icons, then initData for the radio-to-page listener, then initFragmentAndViewPage. That method
 * creates the fragments or takes them back from the saved bundle, fills fragmentList in tab order
 * and attaches the adapter. onSaveInstanceState stores each fragment under its class name, the
 * same keys the restore path reads. The activity also forwards activity results to the personal
 * fragment and needs two back presses within two seconds to exit.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.fragment.FourthFragment;
import com.welsatro.keji.gamego.fragment.HomeFragment;
import com.welsatro.keji.gamego.fragment.PersonalFragment;
import com.welsatro.keji.gamego.fragment.SecondFragment;
import com.welsatro.keji.gamego.fragment.ThirdFragment;
import com.welsatro.keji.gamego.utils.ToastUtils;
import com.welsatro.keji.gamego.view.CustomViewPager;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

/**
 * Fragment + ViewPage + RadioGroup 实现主页导航切换
 */


public class HomeActivity extends BaseActivity {

    private RadioButton mRb_home;
    private RadioButton mRb_job;
    private RadioButton mRb_message;
    private RadioButton mRb_fourth;
    private RadioButton mRb_personal;
    private RadioGroup mRadioGroup;
    public CustomViewPager vp;
    /**
     * The page order is home, second, third, fourth, personal, which matches the indices 0 to 4
     * used by the radio listener. MyViewPagerAdapter reads pages from this list.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeFragment mHomeFragment;
    private SecondFragment mSecondFragment;
    private ThirdFragment mThirdFragment;
    private FourthFragment mFourthFragment;
    private PersonalFragment mPersonalFragment;
    private NavigationTabBar mNavigationTabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initView();
        initData();
        initFragmentAndViewPage(savedInstanceState, fragmentList);
        setViewData();
    }

    @Override
    protected void initView() {
        vp = (CustomViewPager) findViewById(R.id.vp);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mRb_home = (RadioButton) findViewById(R.id.rb_home);
        Drawable drawable1 = getResources().getDrawable(R.drawable.selector_button_home);
        // setCompoundDrawables draws with each drawable's current bounds, so every icon is given a
        // 75×75 pixel box first. Without setBounds the icon would draw with empty bounds.
        drawable1.setBounds(0, 0, 75, 75);
        mRb_home.setCompoundDrawables(null, drawable1, null, null);

        mRb_job = (RadioButton) findViewById(R.id.rb_part_time_job);
        Drawable drawable2 = getResources().getDrawable(R.drawable.selector_button_parttime_job);
        drawable2.setBounds(0, 0, 75, 75);
        mRb_job.setCompoundDrawables(null, drawable2, null, null);

        mRb_message = (RadioButton) findViewById(R.id.rb_message);
        Drawable drawable3 = getResources().getDrawable(R.drawable.selector_button_message);
        drawable3.setBounds(0, 0, 75, 75);
        mRb_message.setCompoundDrawables(null, drawable3, null, null);

        mRb_fourth = (RadioButton) findViewById(R.id.rb_fourth);
        Drawable drawable4 = getResources().getDrawable(R.drawable.selector_button_fourth);
        drawable4.setBounds(0, 0, 75, 75);
        mRb_fourth.setCompoundDrawables(null, drawable4, null, null);

        mRb_personal = (RadioButton) findViewById(R.id.rb_personal);
        Drawable drawable5 = getResources().getDrawable(R.drawable.selector_button_personal);
        drawable5.setBounds(0, 0, 75, 75);
        mRb_personal.setCompoundDrawables(null, drawable5, null, null);


    }

    @Override
    protected void initData() {
        //设置RadioGroup监听
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button id maps to a fixed page index. These indices must stay in step with
                // the order in which fragments are added to fragmentList.
                switch (checkedId) {
                    case R.id.rb_home:
                        vp.setCurrentItem(0);
                        break;
                    case R.id.rb_part_time_job:
                        vp.setCurrentItem(1);
                        break;
                    case R.id.rb_message:
                        vp.setCurrentItem(2);
                        break;
                    case R.id.rb_fourth:
                        vp.setCurrentItem(3);
                        break;
                    case R.id.rb_personal:
                        vp.setCurrentItem(4);
                        break;
                }
            }
        });
    }

    @Override
    protected void setViewData() {
    }

    /**
     * Viewpage加载切换界面
     */
    private void initFragmentAndViewPage(Bundle savedInstanceState, ArrayList<Fragment> fragmentList) {
        // A null bundle means a fresh start, so new instances are created. Otherwise the
        // FragmentManager already holds restored fragments, and they are looked up by the
        // class-name keys that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            mHomeFragment = (HomeFragment) HomeFragment.instantiate(getApplicationContext(), HomeFragment.class
                    .getName());
            mSecondFragment = (SecondFragment) SecondFragment.instantiate(getApplicationContext(), SecondFragment
                    .class.getName());
            mThirdFragment = (ThirdFragment) ThirdFragment.instantiate(getApplicationContext(), ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) FourthFragment.instantiate(getApplicationContext(), FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) PersonalFragment.instantiate(getApplicationContext(), PersonalFragment.class
                    .getName());
        } else {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                    HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                    SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                    ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) getSupportFragmentManager().getFragment(savedInstanceState, FourthFragment
                    .class.getName());
            mPersonalFragment = (PersonalFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                    PersonalFragment.class.getName());
        }
        // The parameter is the same object as the fragmentList field, because onCreate passes the
        // field in. The adapter reads the field, so it sees these five entries.
        fragmentList.add(mHomeFragment);
        fragmentList.add(mSecondFragment);
        fragmentList.add(mThirdFragment);
        fragmentList.add(mFourthFragment);
        fragmentList.add(mPersonalFragment);
        /*
         * 设置不滚动Viewpage禁止滑动效果
         */
        vp.setPagingEnabled(false);
        vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // With five pages, a limit of 4 keeps every other page alive next to the current one. As a
        // result, no fragment view is torn down while switching tabs.
        vp.setOffscreenPageLimit(4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the personal fragment, whatever the request code. The other fragments
        // receive nothing from here.
        mPersonalFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If putFragment throws, the remaining puts are skipped and the exception is only printed,
        // so saving state does not crash the activity.
        try {
            getSupportFragmentManager().putFragment(outState, HomeFragment.class.getName(), mHomeFragment);
            getSupportFragmentManager().putFragment(outState, SecondFragment.class.getName(), mSecondFragment);
            getSupportFragmentManager().putFragment(outState, ThirdFragment.class.getName(), mThirdFragment);
            getSupportFragmentManager().putFragment(outState, FourthFragment.class.getName(), mFourthFragment);
            getSupportFragmentManager().putFragment(outState, PersonalFragment.class.getName(), mPersonalFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions come straight from fragmentList, so getItem and getCount always agree.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles are supplied.
            return null;
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast. A value of 0 means
     * there has been no such press yet.
     */
    long defTime = 0;

    @Override
    public void onBackPressed() {

        // Example: a press at 10 000 ms shows the toast and stores 10 000. A press at 11 500 ms is
        // 1 500 ms later, within the 2 000 ms window, so it exits. A press at 13 000 ms instead
        // shows the toast again and stores 13 000, which restarts the window.
        if (defTime == 0) {
            Toast.makeText(this, "再按一次离开", Toast.LENGTH_SHORT).show();
            defTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - defTime <= 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次离开", Toast.LENGTH_SHORT).show();
            defTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // As the last step when this screen is destroyed, asks ToastUtils to cancel its toast.
        ToastUtils.cancelMyToast();
    }


}
