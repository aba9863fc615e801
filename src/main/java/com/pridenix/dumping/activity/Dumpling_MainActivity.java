package com.pridenix.dumping.activity;

import android.app.Activity;

/**
 * 饺子首页
 *
 */
public class Dumpling_MainActivity extends Activity {
}
