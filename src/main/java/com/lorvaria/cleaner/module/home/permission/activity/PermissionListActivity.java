package com.lorvaria.cleaner.module.home.permission.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The list of the permissions the app asks for. The hot-start check leaves this page out by its class name.
 */
public class PermissionListActivity extends AppCompatActivity {
}
