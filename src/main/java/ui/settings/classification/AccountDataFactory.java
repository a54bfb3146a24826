/*
 * Builds a ClassificationViewModel from thirteen dependencies: eleven go to its constructor, and
 * two notification use cases are assigned to fields on the new object afterwards. Twelve sources
 * come in through the constructor as raw types, and one, the file deleter, comes from a singleton
 * holder. get() reads each source at call time and returns a fresh view model on every call.
 */
package ui.settings.classification;

import app.notification.ObserveUnreadNotificationsUseCase;
import app.notification.RefreshUnreadNotificationsUseCase;
import app.toolbar.MainToolbarMenuViewModel;
import app.classification2.ClassificationTestRepository;
import app.classification2.GetClassificationTestStatusUseCase;
import app.classification2.TestQuestionsRepository;
import app.classification2.UploadClassificationTestDocumentsUseCase;
import features.FeatureFlags;
import registration2.SubmitTestAnswersUseCase;
import app.signin.UserSessionFactory;
import app.document.usecase.AuthenticationServiceHolder;
import storage.BrandRepository;
import app.document.usecase.FileDeleter;
import storage.FileDeleterFactory;
import app.document.usecase.TestPhotoRepository;

public final class AccountDataFactory implements uc.b_2 {
    /**
     * Field names do not describe their contents; go by the generic argument, for example
     * tokenProvider yields a SubmitTestAnswersUseCase and phoneCodeProvider a FileDeleter.
     */
    public final Cc.a_2<UserSessionFactory> userProvider;
    public final Cc.a_2<TestQuestionsRepository> sessionProvider;
    public final Cc.a_2<GetClassificationTestStatusUseCase> clientProvider;
    public final Cc.a_2<ClassificationTestRepository> deviceProvider;
    public final Cc.a_2<SubmitTestAnswersUseCase> tokenProvider;
    public final Cc.a_2<TestPhotoRepository> regionProvider;
    public final Cc.a_2<BrandRepository> brandProvider;
    public final Cc.a_2<UploadClassificationTestDocumentsUseCase> featureProvider;
    public final Cc.a_2<AuthenticationServiceHolder> phoneProvider;
    public final Cc.a_2<FileDeleter> phoneCodeProvider;
    public final Cc.a_2<FeatureFlags> analyticsProvider;
    public final Cc.a_2<ObserveUnreadNotificationsUseCase> storeProvider;
    public final Cc.a_2<RefreshUnreadNotificationsUseCase> configProvider;

    /**
     * Parameters are raw, so each assignment below is unchecked, and a source of the wrong type
     * fails only when get() uses its result; there is no parameter for phoneCodeProvider.
     */
    public AccountDataFactory(Cc.a_2 userProvider, Cc.a_2 sessionProvider, Cc.a_2 clientProvider, Cc.a_2 deviceProvider, Cc.a_2 tokenProvider, Cc.a_2 regionProvider, Cc.a_2 brandProvider, Cc.a_2 featureProvider, Cc.a_2 phoneProvider, Cc.a_2 analyticsProvider, Cc.a_2 storeProvider, Cc.a_2 configProvider) {
        FileDeleterFactory fileDeleterHolder = FileDeleterFactory.Holder.INSTANCE;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.deviceProvider = deviceProvider;
        this.tokenProvider = tokenProvider;
        this.regionProvider = regionProvider;
        this.brandProvider = brandProvider;
        this.featureProvider = featureProvider;
        this.phoneProvider = phoneProvider;
        // Taken from a shared holder, so every instance of this factory uses the same file deleter
        // source.
        this.phoneCodeProvider = (Cc.a_2<FileDeleter>) (Cc.a_2) fileDeleterHolder;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        UserSessionFactory SessionFacility = this.userProvider.get();
        TestQuestionsRepository testQuestionsRepository = this.sessionProvider.get();
        GetClassificationTestStatusUseCase getClassificationTestStatusUseCase = this.clientProvider.get();
        ClassificationTestRepository classificationTestRepository = this.deviceProvider.get();
        SubmitTestAnswersUseCase submitTestAnswersUseCase = this.tokenProvider.get();
        TestPhotoRepository testPhotoRepository = this.regionProvider.get();
        BrandRepository brandRepository = this.brandProvider.get();
        UploadClassificationTestDocumentsUseCase uploadClassificationTestDocumentsUseCase = this.featureProvider.get();
        AuthenticationServiceHolder authenticationServiceHolder = this.phoneProvider.get();
        FileDeleter fileDeleter = this.phoneCodeProvider.get();
        FeatureFlags featureFlagsProvider = this.analyticsProvider.get();
        // Arguments are positional and must follow ClassificationViewModel's constructor order;
        // the variable is typed as MainToolbarMenuViewModel, and the two notification fields
        // assigned next are reached through that type.
        MainToolbarMenuViewModel classificationViewModel = new ClassificationViewModel(SessionFacility, testQuestionsRepository, getClassificationTestStatusUseCase, classificationTestRepository, submitTestAnswersUseCase, testPhotoRepository, brandRepository, uploadClassificationTestDocumentsUseCase, authenticationServiceHolder, fileDeleter, featureFlagsProvider);
        // Set after construction, so these fields are still unset while the
        // ClassificationViewModel constructor runs, and code there cannot rely on them.
        classificationViewModel.observeUnreadNotificationsUseCase = this.storeProvider.get();
        classificationViewModel.refreshUnreadNotificationsUseCase = this.configProvider.get();
        return classificationViewModel;
    }
}
