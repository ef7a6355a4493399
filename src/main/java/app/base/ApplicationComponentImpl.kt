/*
 * Builds and holds the app's dependency graph: one Retrofit client, the network API interfaces and
 * repositories made from it, the Room-style database and its DAO-backed local repositories, plus
 * nested activity, fragment and ViewModel components. Each application-level object sits behind a
 * DoubleCheck-wrapped SwitchingProvider whose integer id picks a branch of one when block, and a
 * branch pulls its inputs from sibling providers, so the first get() of a repository builds its
 * API, Retrofit and OkHttpClient on demand and caches all of them. Builders (ActivityHolder,
 * FragmentHolder, ViewModelLifecycleHolder) create the nested components, each keeping a reference
 * back to this component so ViewModels receive the shared repositories. The init block must assign
 * every lateinit provider before any get() call, because an unassigned lateinit field throws when
 * read.
 */
package app.base

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.example.dns_network.DnsNetWorkActivity
import com.welretro.common.repo.LocalRepo as CommonLocalRepo
import com.welretro.jointdist.App
import com.welretro.jointdist.brand.ExpressBrandActivity
import com.welretro.jointdist.brand.fragment.AddNextBranchFragment
import com.welretro.jointdist.brand.fragment.BranchesDetailInfoFragment
import com.welretro.jointdist.brand.fragment.ExpressBrandFragment
import com.welretro.jointdist.brand.fragment.ExpressInfoFragment
import com.welretro.jointdist.brand.fragment.NextBranchesFragment
import com.welretro.jointdist.brand.repo.ExpressBrandRepo
import com.welretro.jointdist.brand.repo.ExpressBrandService
import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel
import com.welretro.jointdist.function.FunctionConfigActivity
import com.welretro.jointdist.function.repo.ConfigApiService
import com.welretro.jointdist.function.ui.FunctionConfigFragment
import com.welretro.jointdist.function.ui.MainConfigFragment
import com.welretro.jointdist.function.ui.PatchArrivalFragment
import com.welretro.jointdist.function.ui.SendSomeElseFragment
import com.welretro.jointdist.function.ui.UploadTimeSettingFragment
import com.welretro.jointdist.function.viewmodel.MainConfigViewModel
import com.welretro.jointdist.login.repo.LoginApi
import com.welretro.jointdist.login.repo.LoginRepo
import com.welretro.jointdist.login.ui.LoginActivity
import com.welretro.jointdist.login.viewmodel.LoginViewModel
import com.welretro.jointdist.main.repo.HomeRepo
import com.welretro.jointdist.main.repo.JointDistApi
import com.welretro.jointdist.main.ui.HomeFragment
import com.welretro.jointdist.main.viewmodel.HomeViewModel
import com.welretro.jointdist.message_send.MessageSendActivity
import com.welretro.jointdist.message_send.fragment.MessageSendFragment
import com.welretro.jointdist.message_send.fragment.SmsRechargeFragment
import com.welretro.jointdist.message_send.fragment.SmsSendRecordFragment
import com.welretro.jointdist.message_send.fragment.SmsSendWaybillFragment
import com.welretro.jointdist.message_send.repo.MessageSendRepo
import com.welretro.jointdist.message_send.repo.MessageSendService
import com.welretro.jointdist.message_send.viewmodel.MessageSendViewModel
import com.welretro.jointdist.notice.MyMessageActivity
import com.welretro.jointdist.notice.repo.NoticeApi
import com.welretro.jointdist.notice.repo.NoticeRepo
import com.welretro.jointdist.notice.ui.MyMessageFragment
import com.welretro.jointdist.notice.viewmodel.NoticeViewModel
import com.welretro.jointdist.personal.repo.PersonalApi
import com.welretro.jointdist.personal.repo.PersonalRepo
import com.welretro.jointdist.personal.ui.OfficialPathFragment
import com.welretro.jointdist.personal.ui.OperateLogFragment
import com.welretro.jointdist.personal.ui.OperateRecordFragment
import com.welretro.jointdist.personal.ui.OrganizationFragment
import com.welretro.jointdist.personal.ui.PersonalFragment
import com.welretro.jointdist.personal.ui.PersonalInfoFragment
import com.welretro.jointdist.personal.ui.PersonalMainActivity
import com.welretro.jointdist.personal.viewmodel.PersonalViewModel
import com.welretro.jointdist.role_manage.RoleInfoActivity
import com.welretro.jointdist.role_manage.fragment.AddOrModifyRoleInfoFragment
import com.welretro.jointdist.role_manage.fragment.RoleExpressAccountInfoFragment
import com.welretro.jointdist.role_manage.fragment.RoleInfoFragment
import com.welretro.jointdist.role_manage.fragment.SearchRoleInfoFragment
import com.welretro.jointdist.role_manage.repo.RoleManageApi
import com.welretro.jointdist.role_manage.repo.RoleManageRepo
import com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel
import com.welretro.jointdist.scan.BeQuestionFragment
import com.welretro.jointdist.scan.ExpectionHandleFragment
import com.welretro.jointdist.scan.ExpressQuestionFragment
import com.welretro.jointdist.scan.MergedFragment
import com.welretro.jointdist.scan.QuestionEditBatchFragment
import com.welretro.jointdist.scan.QuestionTypeFragment
import com.welretro.jointdist.scan.SalesmanListFragment
import com.welretro.jointdist.scan.ScanActivity
import com.welretro.jointdist.scan.ScanConfigFragment
import com.welretro.jointdist.scan.ScanFragment
import com.welretro.jointdist.scan.SignEditFragment
import com.welretro.jointdist.scan.WaitDeliveryBeQuestionFragment
import com.welretro.jointdist.scan.repo.JointDistScanApi
import com.welretro.jointdist.scan.repo.LocalRepo
import com.welretro.jointdist.scan.ui.ScanOcrFragment
import com.welretro.jointdist.scan.ui.dj.ScanDjFragment
import com.welretro.jointdist.scan.ui.dp.ScanDpFragment
import com.welretro.jointdist.scan.ui.fj.ScanFjFragment
import com.welretro.jointdist.scan.ui.fp.ScanFpFragment
import com.welretro.jointdist.scan.ui.pj.ScanPjFragment
import com.welretro.jointdist.scan.ui.qs.ScanQsFragment
import com.welretro.jointdist.scan.ui.wtj.ScanWtjFragment
import com.welretro.jointdist.scan.viewmodel.EditViewModel
import com.welretro.jointdist.scan.viewmodel.ExpectionHandleViewModel
import com.welretro.jointdist.scan.viewmodel.MergedViewModel
import com.welretro.jointdist.scan.viewmodel.QuestionViewModel
import com.welretro.jointdist.scan.viewmodel.SalesManViewModel
import com.welretro.jointdist.scan.viewmodel.ScanViewModel
import com.welretro.jointdist.search.repo.SearchApi
import com.welretro.jointdist.search.repo.SearchRepo
import com.welretro.jointdist.search.ui.CategoryActivity
import com.welretro.jointdist.search.ui.CategoryFragment
import com.welretro.jointdist.search.ui.CategoryFragmentNew
import com.welretro.jointdist.search.ui.CategoryListFragment
import com.welretro.jointdist.search.ui.CategoryListFragmentNew
import com.welretro.jointdist.search.ui.CategorySmsSendFragment
import com.welretro.jointdist.search.ui.LogisticsTrackFragment
import com.welretro.jointdist.search.ui.ProblemLogisticsTrackFragment
import com.welretro.jointdist.search.ui.ProblemRecordFragment
import com.welretro.jointdist.search.ui.RecordFragment
import com.welretro.jointdist.search.ui.SearchMainActivity
import com.welretro.jointdist.search.ui.SearchWbDetailFragment
import com.welretro.jointdist.search.ui.SearchWbFragment
import com.welretro.jointdist.search.ui.SearchWbProblemDetailFragment
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel
import com.welretro.jointdist.search.viewmodel.CategoryViewModel
import com.welretro.jointdist.search.viewmodel.SearchViewModel
import com.welretro.jointdist.sign_type.SignTypeActivity
import com.welretro.jointdist.sign_type.repo.SignTypeApi
import com.welretro.jointdist.sign_type.ui.SetSignTypeFragment
import com.welretro.jointdist.sign_type.viewmodel.SetSignTypeViewModel
import com.welretro.jointdist.template_manage.TemplateManageActivity
import com.welretro.jointdist.template_manage.repo.Repo
import com.welretro.jointdist.template_manage.repo.SmsApi
import com.welretro.jointdist.template_manage.ui.CustomLabelManageFragment
import com.welretro.jointdist.template_manage.ui.SendSmsFragment
import com.welretro.jointdist.template_manage.ui.TemplateManageFragment
import com.welretro.jointdist.template_manage.viewmodel.AddressLabelViewModel
import com.welretro.jointdist.template_manage.viewmodel.SendSmsViewModel
import com.welretro.jointdist.ui.MainActivity
import com.welretro.jointdist.viewmodel.TokenViewModel
import com.welretro.lib_base.network.di.RetrofitModule_ProvideOkHttpClientFactory
import com.welretro.lib_base.network.di.RetrofitModule_ProvideRetrofitFactory
import com.welretro.service.repo.AppDatabase
import com.welretro.service.repo.bean.ScanDataDao
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Root component: contextModule supplies the application Context that the database (id 7) and the
 * ViewModel factory in ActivityCImpl both need, and the nested classes below reach every shared
 * object through a reference to this instance.
 */
class ApplicationComponentImpl(
    val contextModule: ApplicationContextModule,
    modules: ApplicationComponentModules?,
) : ApplicationComponentBase() {

    /**
     * All provider wiring already happened in init when the object was constructed, so this method
     * has no setup left to do with the App instance.
     */
    override fun initialize(app: App) {}

    /**
     * The lambda runs on every build, so each call yields a fresh ActivityRetainedCImpl with its
     * own cached lifecycle object; nothing here caches retained components across calls.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentBuilder { ActivityRetainedCImpl(this, null) }

    /**
     * Unlike the repositories below, LoginRepo has no cached provider: every call creates a new
     * LoginRepo and a new LoginApi implementation, though both reuse the single cached Retrofit.
     * LoginViewModel (id 7) and TokenViewModel (id 20) therefore never share a LoginRepo instance.
     */
    override fun getLoginRepo(): LoginRepo {
        return LoginRepo(retrofitProvider.get().create(LoginApi::class.java))
    }


    /**
     * A new ServiceHolder is returned on each call; see ServiceHolder for what it builds.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        ServiceHolder(this, null)

    /**
     * Serves two consumers: the scan LocalRepo (id 6) and the template LocalRepo (id 21). Both
     * read the DAO from the one cached AppDatabase, and requireNonNull turns a null DAO into a
     * NullPointerException carrying the message instead of letting null travel into a repository
     * constructor.
     */
    fun getScanDataDao(): ScanDataDao {
        val database = appDatabaseProvider.get()
        val dao = database.scanDataDao()
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
        return dao
    }

    /**
     * Alias for this, handed to each SwitchingProvider so the provider can call back into this
     * component's other providers.
     */
    val self = this

    /**
     * Shared Retrofit instance (id 0); every API interface in this component, including the ones
     * created inline for SearchRepo, HomeRepo, PersonalRepo and LoginRepo, is made by calling
     * create on the object this yields.
     */
    lateinit var retrofitProvider: Provider<Retrofit>
    /**
     * Internal visibility, unlike its neighbours; the SmsApi it caches (id 2) is consumed only by
     * templateRepoProvider (id 1) in the shown code.
     */
    internal lateinit var templateApiProvider: Provider<SmsApi>
    /**
     * The bare Repo type here is the template_manage Repo from the imports; the scan, function and
     * sign_type Repo classes share that simple name, which is why fields 191, 199 and 209 spell
     * out their packages.
     */
    lateinit var templateRepoProvider: Provider<Repo>
    /**
     * One SearchRepo is shared by CategoryListViewModel, CategoryViewModel and SearchViewModel
     * because the DoubleCheck wrapper returns the same object on every get().
     */
    lateinit var searchRepoProvider: Provider<SearchRepo>
    lateinit var scanApiProvider: Provider<JointDistScanApi>
    /**
     * The most widely shared repository: Edit, ExpectionHandle, Merged, Question, SalesMan and
     * Scan view models all receive this one cached instance.
     */
    lateinit var scanRepoProvider: Provider<com.welretro.jointdist.scan.repo.Repo>
    /**
     * Single database handle; getScanDataDao, the scan LocalRepo (id 6) and the common LocalRepo
     * (id 11) all read their DAOs from the object cached here.
     */
    lateinit var appDatabaseProvider: Provider<AppDatabase>
    /**
     * Scan-package LocalRepo built from two DAOs of the same database; EditViewModel,
     * MergedViewModel and ScanViewModel share it together with scanRepoProvider.
     */
    lateinit var localRepoProvider: Provider<LocalRepo>
    lateinit var expressBrandApiProvider: Provider<ExpressBrandService>
    lateinit var expressBrandRepoProvider: Provider<ExpressBrandRepo>
    lateinit var homeRepoProvider: Provider<HomeRepo>
    /**
     * CommonLocalRepo is the import alias for com.welretro.common.repo.LocalRepo, a different
     * class from the scan LocalRepo at 193 and the template LocalRepo at 207; only HomeViewModel
     * consumes it.
     */
    lateinit var commonLocalRepoProvider: Provider<CommonLocalRepo>
    lateinit var functionApiProvider: Provider<ConfigApiService>
    lateinit var functionRepoProvider: Provider<com.welretro.jointdist.function.repo.Repo>
    lateinit var messageSendApiProvider: Provider<MessageSendService>
    lateinit var messageSendRepoProvider: Provider<MessageSendRepo>
    lateinit var noticeApiProvider: Provider<NoticeApi>
    lateinit var noticeRepoProvider: Provider<NoticeRepo>
    /**
     * PersonalRepo has no separate API provider; its PersonalApi is created inline in branch 18
     * and lives only inside this cached repository.
     */
    lateinit var personalRepoProvider: Provider<PersonalRepo>
    lateinit var roleManageApiProvider: Provider<RoleManageApi>
    lateinit var roleManageRepoProvider: Provider<RoleManageRepo>
    /**
     * Third LocalRepo type in this component; it wraps only the scan DAO and feeds
     * SendSmsViewModel alongside templateRepoProvider.
     */
    lateinit var templateLocalRepoProvider: Provider<com.welretro.jointdist.template_manage.repo.LocalRepo>
    lateinit var signTypeApiProvider: Provider<SignTypeApi>
    lateinit var signTypeRepoProvider: Provider<com.welretro.jointdist.sign_type.repo.Repo>

    /**
     * Every field is wrapped in DoubleCheck.provider, which caches the first result with
     * synchronized double-checked creation, so concurrent first calls still yield one instance and
     * later calls return it. Nothing is built here: the wrappers are lazy, so the assignment order
     * matters only in that all of them must finish before the first get().
     */
    init {

        // Id 0 ends the dependency chain: every API branch reaches this provider, so the first
        // request for any network repository builds the OkHttpClient and Retrofit here exactly
        // once per component.
        this.retrofitProvider =
            DoubleCheck.provider(
                SwitchingProvider<Retrofit>(
                    self,
                    0
                )
            )
        // The id numbers do not follow assignment order. For example, templateApi is assigned
        // first with id 2 while templateRepo follows with id 1; what matters is that each field's
        // type argument matches the branch its id selects in SwitchingProvider.get.
        this.templateApiProvider =
            DoubleCheck.provider(
                SwitchingProvider<SmsApi>(
                    self,
                    2
                )
            )
        // Worked chain for a first templateRepoProvider.get(): DoubleCheck misses, branch 1 calls
        // templateApiProvider.get(), branch 2 calls retrofitProvider.get(), branch 0 builds
        // Retrofit; then SmsApi and Repo are built and each of the three is cached in its own
        // wrapper.
        this.templateRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<Repo>(
                    self,
                    1
                )
            )
        this.searchRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<SearchRepo>(
                    self,
                    3
                )
            )
        // Same pairing as the template pair: the API gets the higher id (5) and the repository
        // built from it gets the lower one (4).
        this.scanApiProvider =
            DoubleCheck.provider(
                SwitchingProvider<JointDistScanApi>(
                    self,
                    5
                )
            )
        this.scanRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<com.welretro.jointdist.scan.repo.Repo>(
                    self,
                    4
                )
            )
        // The database takes id 7 and localRepo, which depends on it, takes id 6; the laziness of
        // DoubleCheck means the database is opened only when a DAO-backed repository or
        // getScanDataDao first needs it.
        this.appDatabaseProvider =
            DoubleCheck.provider((SwitchingProvider<AppDatabase>(self, 7)))
        this.localRepoProvider = DoubleCheck.provider(
            SwitchingProvider<LocalRepo>(
                self,
                6
            )
        )
        // Ids 9 and 8 repeat the API-then-repository pattern for the express brand service.
        this.expressBrandApiProvider =
            DoubleCheck.provider(
                SwitchingProvider<ExpressBrandService>(
                    self,
                    9
                )
            )
        this.expressBrandRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<ExpressBrandRepo>(
                    self,
                    8
                )
            )
        // HomeRepo (id 10) has no separate API field; its JointDistApi is created inline in its
        // branch.
        this.homeRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<HomeRepo>(
                    self,
                    10
                )
            )
        // Id 11 opens the same cached database as ids 6 and 7 rather than a second one, since it
        // goes through appDatabaseProvider.
        this.commonLocalRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<CommonLocalRepo>(
                    self,
                    11
                )
            )
        this.functionApiProvider =
            DoubleCheck.provider(
                SwitchingProvider<ConfigApiService>(
                    self,
                    13
                )
            )
        this.functionRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<com.welretro.jointdist.function.repo.Repo>(
                    self,
                    12
                )
            )
        this.messageSendApiProvider =
            DoubleCheck.provider(
                SwitchingProvider<MessageSendService>(
                    self,
                    15
                )
            )
        this.messageSendRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<MessageSendRepo>(
                    self,
                    14
                )
            )
        // Ids 17 and 16 form the notice API and repository pair; the repository branch reads the
        // API through noticeApiProvider, so both are cached.
        this.noticeApiProvider = DoubleCheck.provider(
            SwitchingProvider<NoticeApi>(
                self,
                17
            )
        )
        this.noticeRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<NoticeRepo>(
                    self,
                    16
                )
            )
        this.personalRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<PersonalRepo>(
                    self,
                    18
                )
            )
        this.roleManageApiProvider =
            DoubleCheck.provider(
                SwitchingProvider<RoleManageApi>(
                    self,
                    20
                )
            )
        this.roleManageRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<RoleManageRepo>(
                    self,
                    19
                )
            )
        // Id 21 shares the scan DAO with id 6 through getScanDataDao.
        this.templateLocalRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<com.welretro.jointdist.template_manage.repo.LocalRepo>(
                    self,
                    21
                )
            )
        this.signTypeApiProvider =
            DoubleCheck.provider(
                SwitchingProvider<SignTypeApi>(
                    self,
                    23
                )
            )
        this.signTypeRepoProvider =
            DoubleCheck.provider(
                SwitchingProvider<com.welretro.jointdist.sign_type.repo.Repo>(
                    self,
                    22
                )
            )
    }

    /**
     * One provider class serves all 24 application-level types: switchId picks the branch, and the
     * result is cast to T without a runtime check because T is erased, so a field whose type
     * argument disagrees with its id fails with ClassCastException only where the value is used.
     * An id outside 0 to 23 throws AssertionError carrying the id. Instances are not caching by
     * themselves; the DoubleCheck wrapper around each one does the caching.
     */
    class SwitchingProvider<T>(
        val component: ApplicationComponentImpl,
        val switchId: Int,
    ) : Provider<T> {
        /**
         * Each branch reads its inputs through component's providers rather than constructing
         * them, which is what lets dependencies such as Retrofit be built once and shared.
         */
        override fun get(): T {
            @Suppress("UNCHECKED_CAST")
            when (switchId) {
                // The OkHttpClient is created inline as the argument, so it is not cached on its
                // own; it lives as long as the cached Retrofit that holds it.
                0 ->
                    return RetrofitModule_ProvideRetrofitFactory.provideRetrofit(
                        RetrofitModule_ProvideOkHttpClientFactory.provideOkHttpClient()
                    ) as T

                // Reads SmsApi through its cached provider, so this repository and any other
                // SmsApi consumer see the same API object.
                1 ->
                    return Repo(component.templateApiProvider.get()) as T

                // Retrofit.create returns an implementation of the interface whose methods are
                // turned into HTTP calls using the shared client.
                2 ->
                    return component.retrofitProvider.get().create(SmsApi::class.java) as T

                // SearchApi is created inline here and kept only inside the SearchRepo; a second
                // SearchApi would appear only if this branch ran again, which the DoubleCheck
                // wrapper prevents.
                3 ->
                    return SearchRepo(component.retrofitProvider.get().create(SearchApi::class.java)) as T

                // The scan Repo is named in full because the imported Repo is the template_manage
                // class.
                4 ->
                    return com.welretro.jointdist.scan.repo.Repo(component.scanApiProvider.get()) as T

                5 ->
                    return component.retrofitProvider.get().create(
                        JointDistScanApi::class.java
                    ) as T

                // Both DAOs come from the cached database; the scan DAO goes through
                // getScanDataDao and its null check, while expressBrandDao() is passed straight
                // through.
                6 ->
                    return LocalRepo(component.getScanDataDao(), component.appDatabaseProvider.get().expressBrandDao()) as T

                // getInstance is handed the application Context that ApplicationContextModule
                // holds; the result is cached by appDatabaseProvider, so this branch normally runs
                // once per component.
                7 ->
                    return AppDatabase.getInstance(
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    ) as T

                // Repository for express brands; its service comes from id 9 through the cached
                // provider.
                8 ->
                    return ExpressBrandRepo(component.expressBrandApiProvider.get()) as T

                9 ->
                    return component.retrofitProvider.get()
                        .create(ExpressBrandService::class.java) as T

                // JointDistApi is created inline and lives only inside the cached HomeRepo.
                10 ->
                    return HomeRepo(component.retrofitProvider.get().create(JointDistApi::class.java)) as T

                // appDatabaseProvider.get() is called twice, but both calls return the same cached
                // database, so both DAOs belong to one database object.
                11 ->
                    return com.welretro.common.repo.LocalRepo(
                        component.appDatabaseProvider.get().homeOperateDao(),
                        component.appDatabaseProvider.get().homeBizDao()
                    ) as T

                // Function-config repository fed by the cached ConfigApiService from id 13.
                12 ->
                    return com.welretro.jointdist.function.repo.Repo(component.functionApiProvider.get()) as T

                13 ->
                    return component.retrofitProvider.get().create(ConfigApiService::class.java) as T

                // Message-send repository fed by the cached MessageSendService from id 15.
                14 ->
                    return MessageSendRepo(component.messageSendApiProvider.get()) as T

                15 ->
                    return component.retrofitProvider.get()
                        .create(MessageSendService::class.java) as T

                // Notice repository fed by the cached NoticeApi from id 17.
                16 ->
                    return NoticeRepo(component.noticeApiProvider.get()) as T

                17 ->
                    return component.retrofitProvider.get().create(NoticeApi::class.java) as T

                // Like ids 3 and 10, the API is built inline and owned only by this repository.
                18 ->
                    return PersonalRepo(component.retrofitProvider.get().create(PersonalApi::class.java)) as T

                // Role-management repository fed by the cached RoleManageApi from id 20.
                19 ->
                    return RoleManageRepo(component.roleManageApiProvider.get()) as T

                20 ->
                    return component.retrofitProvider.get().create(RoleManageApi::class.java) as T

                // Takes only the scan DAO, the same DAO id 6 uses, so both LocalRepo types read
                // one table source.
                21 ->
                    return com.welretro.jointdist.template_manage.repo.LocalRepo(component.getScanDataDao()) as T

                // Sign-type repository fed by the cached SignTypeApi from id 23.
                22 ->
                    return com.welretro.jointdist.sign_type.repo.Repo(component.signTypeApiProvider.get()) as T

                // Last valid id; any larger value falls to the AssertionError branch.
                23 ->
                    return component.retrofitProvider.get().create(SignTypeApi::class.java) as T

                else ->
                    throw AssertionError(switchId)
            }
        }
    }

    /**
     * Component scoped to an activity across configuration changes; it owns one lifecycle object
     * and creates activity components that share it.
     */
    class ActivityRetainedCImpl(
        val component: ApplicationComponentImpl,
        modules: ApplicationComponentModules?,
    ) : ActivityRetainedComponentBase() {

        /**
         * Alias for this, passed to the nested provider and to ActivityHolder.
         */
        val self = this

        /**
         * Declared as Provider<Any>; getActivityRetainedLifecycle casts its result back to
         * ActivityRetainedLifecycle.
         */
        lateinit var activityRetainedProvider: Provider<Any>

        init {

            // The DoubleCheck wrapper makes every getActivityRetainedLifecycle call on this
            // component return the same lifecycle object.
            this.activityRetainedProvider =
                DoubleCheck.provider(SwitchingProvider<Any>(component, self, 0))
        }

        /**
         * Each activity component built through this holder shares this retained component, and so
         * shares its lifecycle object.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder =
            ActivityHolder(component, self, null)

        /**
         * This is an unchecked cast. If the cached object is not an ActivityRetainedLifecycle, it throws
         * ClassCastException.
         */
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
            (activityRetainedProvider.get() as ActivityRetainedLifecycle)

        /**
         * Returns the result of the lifecycle factory's newInstance() whatever switchId holds;
         * one-per-component behaviour comes from the DoubleCheck wrapper at 483.
         */
        class SwitchingProvider<T>(
            component: ApplicationComponentImpl,
            retainedImpl: ActivityRetainedCImpl,
            switchId: Int,
        ) : Provider<T> {
            override fun get(): T {
                @Suppress("UNCHECKED_CAST")
                return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
            }
        }
    }

    /**
     * Per-fragment component; it keeps the owning ActivityCImpl so fragment ViewModels are created
     * by the same factory configuration as the activity's.
     */
    class FragmentCImpl(
        component: ApplicationComponentImpl,
        retainedImpl: ActivityRetainedCImpl,
        val activityImpl: ActivityCImpl,
        fragment: Fragment,
    ) : FragmentComponentBase() {
        /**
         * Delegates to the activity component, so a fragment sees the same set of ViewModel class
         * names and the same ViewModelLifecycleHolder construction as its activity.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = activityImpl.getHiltInternalFactoryFactory()
        override fun injectSmsSendWaybillFragment(fragment: SmsSendWaybillFragment) {
        }

        override fun injectOfficialPathFragment(fragment: OfficialPathFragment) {
        }

        override fun injectExpressQuestionFragment(fragment: ExpressQuestionFragment) {
        }

        override fun injectSmsSendRecordFragment(fragment: SmsSendRecordFragment) {
        }

        override fun injectScanQsFragment(fragment: ScanQsFragment) {
        }

        /**
         * Overloaded by parameter type with the method at 588, which takes the search.ui
         * ExpectionHandleFragment; Kotlin picks the method from the argument's class.
         */
        override fun injectExpectionHandleFragment(fragment: ExpectionHandleFragment) {
        }

        override fun injectSearchWbProblemDetailFragment(fragment: SearchWbProblemDetailFragment) {
        }

        override fun injectOrganizationFragment(fragment: OrganizationFragment) {
        }

        override fun injectScanFpFragment(fragment: ScanFpFragment) {
        }

        override fun injectExpressInfoFragment(fragment: ExpressInfoFragment) {
        }

        override fun injectScanFragment(fragment: ScanFragment) {
        }

        override fun injectCategoryListFragmentNew(fragment: CategoryListFragmentNew) {
        }

        /**
         * Same name as the method at 525 but the parameter is the personal.ui
         * SmsSendRecordFragment, a different class from the message_send one; overload resolution
         * keeps them apart.
         */
        override fun injectSmsSendRecordFragment(fragment: com.welretro.jointdist.personal.ui.SmsSendRecordFragment) {
        }

        override fun injectPersonalInfoFragment(fragment: PersonalInfoFragment) {
        }

        override fun injectCustomLabelManageFragment(fragment: CustomLabelManageFragment) {
        }

        override fun injectPersonalFragment(fragment: PersonalFragment) {
        }

        override fun injectRecordFragment(fragment: RecordFragment) {
        }

        override fun injectScanFjFragment(fragment: ScanFjFragment) {
        }

        /**
         * Takes scan.ui.ScanOcrFragment, while injectScanOcrFragment at 642 takes
         * scan.ScanOcrFragment; the two names keep the two classes distinct.
         */
        override fun injectScanUiOcrFragment(fragment: ScanOcrFragment) {
        }

        override fun injectMainConfigFragment(fragment: MainConfigFragment) {
        }

        override fun injectOperateRecordFragment(fragment: OperateRecordFragment) {
        }

        override fun injectSendSmsFragment(fragment: SendSmsFragment) {
        }

        /**
         * Several methods in this class are all named inject, for SetSignTypeFragment,
         * AddOrModifyRoleInfoFragment, RoleExpressAccountInfoFragment, RoleInfoFragment,
         * MyMessageFragment and SearchRoleInfoFragment; they are told apart only by parameter
         * type.
         */
        override fun inject(fragment: SetSignTypeFragment) {
        }

        override fun injectScanDjFragment(fragment: ScanDjFragment) {
        }

        override fun injectExpectionHandleFragment(fragment: com.welretro.jointdist.search.ui.ExpectionHandleFragment) {
        }

        override fun inject(fragment: AddOrModifyRoleInfoFragment) {
        }

        override fun injectTemplateManageFragment(fragment: TemplateManageFragment) {
        }

        override fun injectMessageSendFragment(fragment: MessageSendFragment) {
        }

        override fun injectFunctionConfigFragment(fragment: FunctionConfigFragment) {
        }

        override fun injectSignEditFragment(fragment: SignEditFragment) {
        }

        override fun injectCategoryFragment(fragment: CategoryFragment) {
        }

        override fun injectWaitDeliveryBeQuestionFragment(fragment: WaitDeliveryBeQuestionFragment) {
        }

        override fun injectOperateLogFragment(fragment: OperateLogFragment) {
        }

        override fun injectLogisticsTrackFragment(fragment: LogisticsTrackFragment) {
        }

        override fun injectProblemRecordFragment(fragment: ProblemRecordFragment) {
        }

        override fun injectQuestionTypeFragment(fragment: QuestionTypeFragment) {
        }

        override fun injectSendSomeElseFragment(fragment: SendSomeElseFragment) {
        }

        override fun injectUploadTimeSettingFragment(fragment: UploadTimeSettingFragment) {
        }

        override fun injectScanDpFragment(fragment: ScanDpFragment) {
        }

        override fun injectSearchWbFragment(fragment: SearchWbFragment) {
        }

        override fun injectCategoryListFragment(fragment: CategoryListFragment) {
        }

        override fun injectProblemLogisticsTrackFragment(fragment: ProblemLogisticsTrackFragment) {
        }

        override fun injectScanOcrFragment(fragment: com.welretro.jointdist.scan.ScanOcrFragment) {
        }

        override fun injectCategorySmsSendFragment(fragment: CategorySmsSendFragment) {
        }

        override fun injectHomeFragment(fragment: HomeFragment) {
        }

        override fun injectSalesmanListFragment(fragment: SalesmanListFragment) {
        }

        override fun inject(fragment: RoleExpressAccountInfoFragment) {
        }

        override fun injectQuestionEditBatchFragment(fragment: QuestionEditBatchFragment) {
        }

        override fun injectSearchWbDetailFragment(fragment: SearchWbDetailFragment) {
        }

        override fun injectAddNextBranchFragment(fragment: AddNextBranchFragment) {
        }

        override fun injectMergedFragment(fragment: MergedFragment) {
        }

        override fun injectExpressBrandFragment(fragment: ExpressBrandFragment) {
        }

        override fun injectBeQuestionFragment(fragment: BeQuestionFragment) {
        }

        override fun injectScanPjFragment(fragment: ScanPjFragment) {
        }

        override fun injectCategoryFragmentNew(fragment: CategoryFragmentNew) {
        }

        override fun inject(fragment: RoleInfoFragment) {
        }

        override fun injectBranchesDetailInfoFragment(fragment: BranchesDetailInfoFragment) {
        }

        override fun injectSmsRechargeFragment(fragment: SmsRechargeFragment) {
        }

        override fun injectScanWtjFragment(fragment: ScanWtjFragment) {
        }

        override fun injectPatchArrivalFragment(fragment: PatchArrivalFragment) {
        }

        override fun inject(fragment: MyMessageFragment) {
        }

        override fun injectNextBranchesFragment(fragment: NextBranchesFragment) {
        }

        override fun injectScanConfigFragment(fragment: ScanConfigFragment) {
        }

        override fun inject(fragment: SearchRoleInfoFragment) {
        }
    }

    /**
     * Builder the ViewModel factory uses to make one ViewModelCImpl per ViewModel request;
     * savedStateHandle must be called before build.
     */
    class ViewModelLifecycleHolder(
        val component: ApplicationComponentImpl,
        val retainedImpl: ActivityRetainedCImpl,
        modules: ApplicationComponentModules?,
    ) : ViewModelComponentBuilder {
        /**
         * Stays null until savedStateHandle is called; build reads it with !!, so calling build
         * first throws NullPointerException.
         */
        var savedStateHandle: SavedStateHandle? = null

        /**
         * apply returns this same builder, letting the call chain straight into build.
         */
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

        /**
         * Creates a new ViewModelCImpl on each call, so no ViewModel providers are shared between
         * two built components.
         */
        override fun build(): ViewModelComponent = ViewModelCImpl(component, retainedImpl, savedStateHandle!!, null)

    }

    /**
     * Builder for fragment components; fragment must be supplied before build, which reads it with
     * !! and throws NullPointerException if it is still null.
     */
    class FragmentHolder(
        val component: ApplicationComponentImpl,
        val retainedImpl: ActivityRetainedCImpl,
        val activityImpl: ActivityCImpl,
        modules: ApplicationComponentModules?,
    ) : FragmentComponentBuilder {
        var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        /**
         * Passes the activity component through so the new fragment component can delegate its
         * ViewModel factory to it.
         */
        override fun build(): FragmentComponent = FragmentCImpl(component, retainedImpl, activityImpl, fragment!!)
    }

    /**
     * Builder for activity components; activity must be set before build, or the !! in build
     * throws NullPointerException.
     */
    class ActivityHolder(
        val component: ApplicationComponentImpl,
        val retainedImpl: ActivityRetainedCImpl,
        modules: ApplicationComponentModules?,
    ) : ActivityComponentBuilder {
        var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        /**
         * Each built ActivityCImpl shares retainedImpl, so activities recreated under the same
         * retained component keep one lifecycle object.
         */
        override fun build(): ActivityComponent = ActivityCImpl(component, retainedImpl, activity!!)

    }

    /**
     * Builder for service components, kept only so serviceComponentBuilder has something to
     * return.
     */
    class ServiceHolder(
        val component: ApplicationComponentImpl,
        modules: ApplicationComponentModules?,
    ) : ServiceComponentBuilder {
        /**
         * Returns this without storing the service, so the built component holds no reference to
         * it.
         */
        override fun service(service: android.app.Service): ServiceComponentBuilder = this

        /**
         * Returns an anonymous object that implements ServiceComponent with no members of its own.
         */
        override fun build(): ServiceComponent = object : ServiceComponent {}
    }

    /**
     * Component created for a single ViewModel request; the handle passed in is not stored or
     * passed to any of the ViewModels constructed below.
     */
    class ViewModelCImpl(
        val component: ApplicationComponentImpl,
        val retainedImpl: ActivityRetainedCImpl,
        handle: SavedStateHandle,
        modules: ApplicationComponentModules?,
    ) : ViewModelComponentBase() {

        /**
         * Alias for this, given to each ViewModel SwitchingProvider so branches can reach
         * component through viewModelCImpl.
         */
        val self = this

        /**
         * These providers are not wrapped in DoubleCheck: each get() constructs a new ViewModel,
         * while the repositories inside still come from the application component's cached
         * providers and so are shared across ViewModels.
         */
        lateinit var addressLabelViewModelProvider: Provider<AddressLabelViewModel>
        lateinit var categoryListViewModelProvider: Provider<CategoryListViewModel>
        lateinit var categoryViewModelProvider: Provider<CategoryViewModel>
        lateinit var editViewModelProvider: Provider<EditViewModel>

        lateinit var expectionHandleViewModelProvider: Provider<ExpectionHandleViewModel>

        lateinit var expressBrandViewModelProvider: Provider<ExpressBrandViewModel>

        lateinit var homeViewModelProvider: Provider<HomeViewModel>

        lateinit var loginViewModelProvider: Provider<LoginViewModel>

        lateinit var mainConfigViewModelProvider: Provider<MainConfigViewModel>

        lateinit var mergedViewModelProvider: Provider<MergedViewModel>

        lateinit var messageSendViewModelProvider: Provider<MessageSendViewModel>

        lateinit var noticeViewModelProvider: Provider<NoticeViewModel>

        lateinit var personalViewModelProvider: Provider<PersonalViewModel>

        lateinit var questionViewModelProvider: Provider<QuestionViewModel>

        lateinit var roleManageViewModelProvider: Provider<RoleManageViewModel>

        lateinit var salesManViewModelProvider: Provider<SalesManViewModel>

        lateinit var scanViewModelProvider: Provider<ScanViewModel>

        lateinit var searchViewModelProvider: Provider<SearchViewModel>

        lateinit var sendSmsViewModelProvider: Provider<SendSmsViewModel>

        lateinit var setSignTypeViewModelProvider: Provider<SetSignTypeViewModel>

        lateinit var tokenViewModelProvider: Provider<TokenViewModel>

        /**
         * Ids 0 to 20 run in alphabetical order of the ViewModel class names, the same order as
         * the map at 907 and the name list in ActivityCImpl.
         */
        init {

            this.addressLabelViewModelProvider =
                SwitchingProvider<AddressLabelViewModel>(
                    component, retainedImpl, self, 0
                )
            this.categoryListViewModelProvider =
                SwitchingProvider<CategoryListViewModel>(
                    component, retainedImpl, self, 1
                )
            this.categoryViewModelProvider =
                SwitchingProvider<CategoryViewModel>(
                    component, retainedImpl, self, 2
                )
            this.editViewModelProvider =
                SwitchingProvider<EditViewModel>(
                    component, retainedImpl, self, 3
                )
            this.expectionHandleViewModelProvider =
                SwitchingProvider<ExpectionHandleViewModel>(
                    component, retainedImpl, self,
                    4
                )
            this.expressBrandViewModelProvider =
                SwitchingProvider<ExpressBrandViewModel>(
                    component, retainedImpl, self,
                    5
                )
            this.homeViewModelProvider =
                SwitchingProvider<HomeViewModel>(
                    component, retainedImpl, self, 6
                )
            this.loginViewModelProvider =
                SwitchingProvider<LoginViewModel>(
                    component, retainedImpl, self, 7
                )
            this.mainConfigViewModelProvider =
                SwitchingProvider<MainConfigViewModel>(
                    component, retainedImpl, self,
                    8
                )
            this.mergedViewModelProvider =
                SwitchingProvider<MergedViewModel>(
                    component, retainedImpl, self,
                    9
                )
            this.messageSendViewModelProvider =
                SwitchingProvider<MessageSendViewModel>(
                    component, retainedImpl, self,
                    10
                )
            this.noticeViewModelProvider =
                SwitchingProvider<NoticeViewModel>(
                    component, retainedImpl, self,
                    11
                )
            this.personalViewModelProvider =
                SwitchingProvider<PersonalViewModel>(
                    component, retainedImpl, self,
                    12
                )
            this.questionViewModelProvider =
                SwitchingProvider<QuestionViewModel>(
                    component, retainedImpl, self,
                    13
                )
            this.roleManageViewModelProvider =
                SwitchingProvider<RoleManageViewModel>(
                    component, retainedImpl, self,
                    14
                )
            this.salesManViewModelProvider =
                SwitchingProvider<SalesManViewModel>(
                    component, retainedImpl, self,
                    15
                )
            this.scanViewModelProvider =
                SwitchingProvider<ScanViewModel>(
                    component, retainedImpl, self,
                    16
                )
            this.searchViewModelProvider =
                SwitchingProvider<SearchViewModel>(
                    component, retainedImpl, self,
                    17
                )
            this.sendSmsViewModelProvider =
                SwitchingProvider<SendSmsViewModel>(
                    component, retainedImpl, self,
                    18
                )
            this.setSignTypeViewModelProvider =
                SwitchingProvider<SetSignTypeViewModel>(
                    component, retainedImpl, self,
                    19
                )
            this.tokenViewModelProvider =
                SwitchingProvider<TokenViewModel>(
                    component, retainedImpl, self, 20
                )
        }

        /**
         * Maps each ViewModel's fully qualified class name to the provider that builds it; the
         * factory looks ViewModels up by that string, so a renamed or moved class must have its
         * key updated here and in the name list at 1119 to 1139, or lookup finds nothing.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
            // Capacity 21 matches the number of put calls below.
            val builder = MapBuilder.newMapBuilder<String, Provider<out ViewModel>>(21)
            builder.put(
                "com.welretro.jointdist.template_manage.viewmodel.AddressLabelViewModel",
                addressLabelViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.search.viewmodel.CategoryListViewModel",
                categoryListViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.search.viewmodel.CategoryViewModel",
                categoryViewModelProvider
            )
            builder.put("com.welretro.jointdist.scan.viewmodel.EditViewModel", editViewModelProvider)
            builder.put(
                "com.welretro.jointdist.scan.viewmodel.ExpectionHandleViewModel",
                expectionHandleViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel",
                expressBrandViewModelProvider
            )
            builder.put("com.welretro.jointdist.main.viewmodel.HomeViewModel", homeViewModelProvider)
            builder.put("com.welretro.jointdist.login.viewmodel.LoginViewModel", loginViewModelProvider)
            builder.put(
                "com.welretro.jointdist.function.viewmodel.MainConfigViewModel",
                mainConfigViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.scan.viewmodel.MergedViewModel",
                mergedViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.message_send.viewmodel.MessageSendViewModel",
                messageSendViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.notice.viewmodel.NoticeViewModel",
                noticeViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.personal.viewmodel.PersonalViewModel",
                personalViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.scan.viewmodel.QuestionViewModel",
                questionViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel",
                roleManageViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.scan.viewmodel.SalesManViewModel",
                salesManViewModelProvider
            )
            builder.put("com.welretro.jointdist.scan.viewmodel.ScanViewModel", scanViewModelProvider)
            builder.put("com.welretro.jointdist.search.viewmodel.SearchViewModel", searchViewModelProvider)
            builder.put(
                "com.welretro.jointdist.template_manage.viewmodel.SendSmsViewModel",
                sendSmsViewModelProvider
            )
            builder.put(
                "com.welretro.jointdist.sign_type.viewmodel.SetSignTypeViewModel",
                setSignTypeViewModelProvider
            )
            builder.put("com.welretro.jointdist.viewmodel.TokenViewModel", tokenViewModelProvider)
            // build produces a map typed with out-projected providers.
            val map: Map<String, Provider<out ViewModel>> = builder.build()
            // The cast only changes the static type; no runtime check runs, and each entry still
            // returns the ViewModel type of its own provider.
            return map as Map<String, Provider<ViewModel>>
        }

        /**
         * One provider class for all 21 ViewModels; switchId selects the constructor, the result
         * is cast unchecked to T, and ids outside 0 to 20 throw AssertionError carrying the id.
         */
        class SwitchingProvider<T>(
            component: ApplicationComponentImpl,
            retainedImpl: ActivityRetainedCImpl,
            val viewModelCImpl: ViewModelCImpl,
            val switchId: Int,
        ) : Provider<T> {
            override fun get(): T {
                @Suppress("UNCHECKED_CAST")
                when (switchId) {
                    0 ->
                        return AddressLabelViewModel(
                            viewModelCImpl.component.templateRepoProvider.get()
                        ) as T

                    // CategoryListViewModel and CategoryViewModel (id 2) receive the same cached
                    // SearchRepo.
                    1 ->
                        return CategoryListViewModel(
                            viewModelCImpl.component.searchRepoProvider.get()
                        ) as T

                    2 ->
                        return CategoryViewModel(
                            viewModelCImpl.component.searchRepoProvider.get()
                        ) as T

                    // EditViewModel, MergedViewModel (id 9) and ScanViewModel (id 16) all get the
                    // same scan Repo and the same scan LocalRepo, so state held in those
                    // repositories is visible to all three.
                    3 ->
                        return EditViewModel(
                            viewModelCImpl.component.scanRepoProvider.get(),
                            viewModelCImpl.component.localRepoProvider.get()
                        ) as T

                    4 ->
                        return ExpectionHandleViewModel(
                            viewModelCImpl.component.scanRepoProvider.get()
                        ) as T

                    5 ->
                        return ExpressBrandViewModel(
                            viewModelCImpl.component.expressBrandRepoProvider.get()
                        ) as T

                    // The only consumer of the common LocalRepo; it pairs it with the cached
                    // HomeRepo.
                    6 ->
                        return HomeViewModel(
                            viewModelCImpl.component.homeRepoProvider.get(),
                            viewModelCImpl.component.commonLocalRepoProvider.get()
                        ) as T

                    // getLoginRepo builds a fresh LoginRepo each time, so every LoginViewModel
                    // gets its own repository, unlike the cached repositories used by the other
                    // branches.
                    7 ->
                        return LoginViewModel(
                            viewModelCImpl.component.getLoginRepo()
                        ) as T

                    8 ->
                        return MainConfigViewModel(
                            viewModelCImpl.component.functionRepoProvider.get()
                        ) as T

                    // Same two repositories as EditViewModel at id 3.
                    9 ->
                        return MergedViewModel(
                            viewModelCImpl.component.scanRepoProvider.get(),
                            viewModelCImpl.component.localRepoProvider.get()
                        ) as T

                    10 ->
                        return MessageSendViewModel(
                            viewModelCImpl.component.messageSendRepoProvider.get()
                        ) as T

                    // Notice ViewModel fed by the cached NoticeRepo from id 16.
                    11 ->
                        return NoticeViewModel(viewModelCImpl.component.noticeRepoProvider.get()) as T

                    12 ->
                        return PersonalViewModel(
                            viewModelCImpl.component.personalRepoProvider.get()
                        ) as T

                    13 ->
                        return QuestionViewModel(
                            viewModelCImpl.component.scanRepoProvider.get()
                        ) as T

                    14 ->
                        return RoleManageViewModel(
                            viewModelCImpl.component.roleManageRepoProvider.get()
                        ) as T

                    // Shares the cached scan Repo with the other scan ViewModels.
                    15 ->
                        return SalesManViewModel(
                            viewModelCImpl.component.scanRepoProvider.get()
                        ) as T

                    16 ->
                        return ScanViewModel(
                            viewModelCImpl.component.scanRepoProvider.get(),
                            viewModelCImpl.component.localRepoProvider.get()
                        ) as T

                    17 ->
                        return SearchViewModel(
                            viewModelCImpl.component.searchRepoProvider.get()
                        ) as T

                    // Combines the cached template Repo with the template LocalRepo, both
                    // application-level singletons.
                    18 ->
                        return SendSmsViewModel(
                            viewModelCImpl.component.templateRepoProvider.get(),
                            viewModelCImpl.component.templateLocalRepoProvider.get()
                        ) as T

                    19 ->
                        return SetSignTypeViewModel(
                            viewModelCImpl.component.signTypeRepoProvider.get()
                        ) as T

                    // Also calls getLoginRepo, so a TokenViewModel and a LoginViewModel never hold
                    // the same LoginRepo instance.
                    20 ->
                        return TokenViewModel(
                            viewModelCImpl.component.getLoginRepo()
                        ) as T

                    else ->
                        throw AssertionError(switchId)
                }
            }
        }
    }

    /**
     * Per-activity component: builds the ViewModel factory configuration and hands out fragment
     * component builders that point back to it.
     */
    class ActivityCImpl(
        val component: ApplicationComponentImpl,
        val retainedImpl: ActivityRetainedCImpl,
        activity: Activity,
    ) : ActivityComponentBase() {

        /**
         * Alias for this, passed to FragmentHolder so fragment components can delegate to this
         * activity component.
         */
        val self = this

        /**
         * Every call does fresh work: it resolves the Application, builds the 21 class names into
         * a set, and wraps them with a new ViewModelLifecycleHolder for the factory to use.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            // Contexts.getApplication walks from the context held by contextModule to the
            // Application object.
            val application: Application = Contexts.getApplication(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            )
            // Throws NullPointerException with this message if no Application was found, before
            // the factory is created.
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method")
            // Class names of the view models that the view model component can create
            val list = ArrayList<String>(21)
            // Order and spelling match the keys in ViewModelCImpl.getHiltViewModelMap; each name
            // here must also appear as a key there.
            list.add("com.welretro.jointdist.template_manage.viewmodel.AddressLabelViewModel")
            list.add("com.welretro.jointdist.search.viewmodel.CategoryListViewModel")
            list.add("com.welretro.jointdist.search.viewmodel.CategoryViewModel")
            list.add("com.welretro.jointdist.scan.viewmodel.EditViewModel")
            list.add("com.welretro.jointdist.scan.viewmodel.ExpectionHandleViewModel")
            list.add("com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel")
            list.add("com.welretro.jointdist.main.viewmodel.HomeViewModel")
            list.add("com.welretro.jointdist.login.viewmodel.LoginViewModel")
            list.add("com.welretro.jointdist.function.viewmodel.MainConfigViewModel")
            list.add("com.welretro.jointdist.scan.viewmodel.MergedViewModel")
            list.add("com.welretro.jointdist.message_send.viewmodel.MessageSendViewModel")
            list.add("com.welretro.jointdist.notice.viewmodel.NoticeViewModel")
            list.add("com.welretro.jointdist.personal.viewmodel.PersonalViewModel")
            list.add("com.welretro.jointdist.scan.viewmodel.QuestionViewModel")
            list.add("com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel")
            list.add("com.welretro.jointdist.scan.viewmodel.SalesManViewModel")
            list.add("com.welretro.jointdist.scan.viewmodel.ScanViewModel")
            list.add("com.welretro.jointdist.search.viewmodel.SearchViewModel")
            list.add("com.welretro.jointdist.template_manage.viewmodel.SendSmsViewModel")
            list.add("com.welretro.jointdist.sign_type.viewmodel.SetSignTypeViewModel")
            list.add("com.welretro.jointdist.viewmodel.TokenViewModel")
            // With 21 names the third branch runs: HashSet drops any duplicate names and the
            // unmodifiable wrapper makes add or remove calls throw UnsupportedOperationException.
            // An empty list would give the shared empty set and one name a singleton set.
            val set: Set<String> = if (list.isEmpty()) Collections.emptySet()
            else if (list.size == 1) Collections.singleton(list[0])
            else Collections.unmodifiableSet(HashSet(list))
            // The factory receives the name set and a ViewModelLifecycleHolder tied to
            // retainedImpl, so each ViewModel it creates gets a new ViewModelCImpl backed by this
            // activity's retained component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                application,
                set,
                ViewModelLifecycleHolder(component, retainedImpl, null)
            )
        }

        /**
         * Each call returns a new FragmentHolder carrying this activity component, which is how
         * fragment components reach getHiltInternalFactoryFactory at 515.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder {
            return FragmentHolder(component, retainedImpl, self, null)
        }

        /**
         * Two MainActivity classes exist: this one takes ui.MainActivity, while injectMainActivity
         * at 1158 takes scan.MainActivity; the different names keep them apart.
         */
        override fun injectMainActivity2(arg0: MainActivity) {

        }

        override fun injectMainActivity(arg0: com.welretro.jointdist.scan.MainActivity) {

        }

        /**
         * Like the fragment component, several methods here share the name inject, for
         * LoginActivity, DnsNetWorkActivity, ExpressBrandActivity and TemplateManageActivity; the
         * parameter type alone selects which one runs.
         */
        override fun inject(arg0: LoginActivity) {

        }

        override fun injectPersonalMainActivity(arg0: PersonalMainActivity) {

        }

        override fun injectActivity(arg0: MyMessageActivity) {

        }

        override fun injectMessageSendActivity(arg0: MessageSendActivity) {

        }

        override fun injectCategoryActivity(arg0: CategoryActivity) {

        }

        override fun inject(arg0: DnsNetWorkActivity) {

        }

        override fun injectFunctionConfigActivity(arg0: FunctionConfigActivity) {
        }

        override fun injectScanActivity(arg0: ScanActivity) {
        }

        override fun injectSignTypeActivity(arg0: SignTypeActivity) {
        }

        override fun injectRoleInfoActivity(arg0: RoleInfoActivity) {
        }

        override fun inject(arg0: ExpressBrandActivity) {


        }

        override fun injectSearchMainActivity(arg0: SearchMainActivity) {

        }

        override fun inject(arg0: TemplateManageActivity) {

        }
    }
}
