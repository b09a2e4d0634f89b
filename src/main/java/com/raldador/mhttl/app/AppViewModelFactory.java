/*
 * Keeps one factory for the process and creates view models with it. getInstance builds the
 * factory once around the repository. create then picks the view model from the requested class
 * and passes each one the same application and repository.
 */
package com.raldador.mhttl.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.raldador.mhttl.EmptyViewModel;
import com.raldador.mhttl.data.DemoRepository;
import com.raldador.mhttl.data.source.local.LocalDataSourceImpl;
import com.raldador.mhttl.ui.tabmain.fragment.Tab3ViewModel;
import com.raldador.mhttl.ui.tabmain.fragment.Tab4ViewModel;

/**
 * Builds the view models of the doodle shell, each with the application and the one DemoRepository.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * The instance keeps the Application from the first call, and an Application lasts as long as
     * the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final DemoRepository mRepository;

    /**
     * The first call builds the factory. No screen of the shell uses the network methods, so the
     * repository gets no HttpDataSource.
     */
    public static AppViewModelFactory getInstance(Application application) {
        // Double-checked locking. The volatile field lets the unlocked check see only a fully
        // built factory. The second check stops two threads that both saw null from each building
        // one. Later calls ignore their application argument.
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, DemoRepository.getInstance(null, LocalDataSourceImpl.getInstance()));
                }
            }
        }
        return INSTANCE;
    }

    private AppViewModelFactory(Application application, DemoRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The checks run in order, and each tests whether the requested class is that view model
        // or a supertype of it. A request for ViewModel itself therefore gets an EmptyViewModel.
        if (modelClass.isAssignableFrom(EmptyViewModel.class)) {
            return (T) new EmptyViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(Tab3ViewModel.class)) {
            return (T) new Tab3ViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(Tab4ViewModel.class)) {
            return (T) new Tab4ViewModel(mApplication, mRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
