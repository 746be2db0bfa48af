package com.bellerio.nsevidence.activity

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import router.RouteNavigator

/**
 * The way in for a user who is not logged in: opens the login screen and closes.
 */
@Route(path = "/app/StartActivity")
class StartActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouteNavigator.navigate(this, "/account/LoginActivity").finish()
    }
}
