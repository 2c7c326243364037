/*
 * Same page as PermissionActivity under its own class name, with nothing overridden.
 */
package com.drabevik.beyondwifi.activity.other;

import com.drabevik.beyondwifi.activity.permission.PermissionActivity;

public class CustomLackPermissionActivity extends PermissionActivity {}
