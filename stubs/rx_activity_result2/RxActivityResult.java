// Stands in for RxActivityResult (com.github.VictorAlbertos:RxActivityResult, package rx_activity_result2), which no
// registry serves: starts an Intent for a result through the activity's ActivityResultRegistry and emits the
// result once. Only the members the project calls.
package rx_activity_result2;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.UUID;

import io.reactivex.Observable;

public final class RxActivityResult {
    private RxActivityResult() {
    }

    public static <T extends ComponentActivity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static final class Builder<T extends ComponentActivity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        public Observable<Result<T>> startIntent(Intent intent) {
            return Observable.create(emitter -> {
                ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry().register(
                        "rx_activity_result2#" + UUID.randomUUID(),
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            emitter.onNext(new Result<>(activity, result.getResultCode(), result.getData()));
                            emitter.onComplete();
                        });
                emitter.setCancellable(launcher::unregister);
                launcher.launch(intent);
            });
        }
    }
}
