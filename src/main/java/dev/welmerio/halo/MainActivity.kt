package dev.welmerio.halo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.AnimationJob
import unnamed.AppComponent
import unnamed.ComponentHost
import unnamed.HaloTheme
import unnamed.MenuItemSpec
import unnamed.NightSummaryContent
import unnamed.ParcelAndComposeUtils
import unnamed.ScreenViewModelFactory
import unnamed.StartupState
import unnamed.ViewUtils

/**
 * The app's one activity: its screens take their view models from the one component (through
 * [ScreenViewModelFactory], the default factory of this activity), and it shows [HaloApp].
 */
class MainActivity : ComponentActivity() {
    private val factory by lazy { ScreenViewModelFactory(ComponentHost.from(this) as AppComponent) }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { HaloTheme { HaloApp() } }
    }
}

/**
 * The app's root: nothing while the stored session is read, the sign-in screen without a session,
 * and with one the tabs of the main view model, the update banner above them.
 */
@Composable
fun HaloApp(main: AnimationJob = viewModel()) {
    LaunchedEffect(main) { main.loadSession() }
    val start by main.startupState.collectAsStateWithLifecycle()
    when (start) {
        StartupState.Loading -> Box(Modifier.fillMaxSize())
        StartupState.SignedOut -> ParcelAndComposeUtils.SignInScreen(null, currentComposer, 0)
        StartupState.SignedIn -> HaloTabs(main.destinations)
    }
}

/** The tab host: a bottom bar of the destinations in their order (NightSummaryContent's tab items); the chosen one draws itself. */
@Composable
fun HaloTabs(destinations: List<MenuItemSpec>) {
    var selected by rememberSaveable { mutableIntStateOf(0) }
    Scaffold(
        bottomBar = {
            NavigationBar {
                val items = NightSummaryContent(1)
                items.items = destinations
                items.index = selected
                items.item = { index: Int -> selected = index }
                items.invoke(this, currentComposer, 0)
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            ViewUtils.UpdateBanner(Modifier, null, currentComposer, 0, 1)
            Box(Modifier.weight(1f)) {
                key(destinations[selected].description) { destinations[selected].bind(currentComposer, 0) }
            }
        }
    }
}
