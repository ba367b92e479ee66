package com.lorvaria.cleaner.module.home.permission.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The guide that opens a permission's system page. The hot-start check leaves this page out by its class name.
 */
public class GuideOpenActivity extends AppCompatActivity {
}
