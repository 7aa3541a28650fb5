// Stand-in for androidx.camera:camera-core (the early alpha API, not served), a device stand-in:
// binding works without a camera. Bound use cases follow the lifecycle: active from ON_START, inactive
// from ON_STOP, unbound at ON_DESTROY.
package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CameraX {
    private static final Map<LifecycleOwner, List<UseCase>> bound = new HashMap<>();
    private static final Map<LifecycleOwner, LifecycleEventObserver> observers = new HashMap<>();

    private CameraX() {
    }

    /**
     * This only records the use cases and activates them; unlike the library, it opens no camera
     * device, so binding never fails for want of one.
     */
    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        List<UseCase> list = bound.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            bound.put(owner, list);
        }
        for (UseCase useCase : useCases) {
            if (!list.contains(useCase)) {
                list.add(useCase);
            }
        }
        if (!observers.containsKey(owner)) {
            LifecycleEventObserver observer = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    List<UseCase> cases = bound.get(source);
                    if (cases == null) {
                        return;
                    }
                    if (event == Lifecycle.Event.ON_START) {
                        for (UseCase useCase : cases) {
                            useCase.activate();
                        }
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        for (UseCase useCase : cases) {
                            useCase.deactivate();
                        }
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        unbind(source);
                    }
                }
            };
            observers.put(owner, observer);
            // A lifecycle already started replays ON_START to the new observer.
            owner.getLifecycle().addObserver(observer);
        }
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            for (UseCase useCase : useCases) {
                useCase.activate();
            }
        }
    }

    public static void unbindAll() {
        for (LifecycleOwner owner : new ArrayList<>(bound.keySet())) {
            unbind(owner);
        }
    }

    private static void unbind(LifecycleOwner owner) {
        List<UseCase> cases = bound.remove(owner);
        if (cases != null) {
            for (UseCase useCase : cases) {
                useCase.deactivate();
            }
        }
        LifecycleEventObserver observer = observers.remove(owner);
        if (observer != null) {
            owner.getLifecycle().removeObserver(observer);
        }
    }
}
