/*
 * Bundles many zero-argument factories into one Function0 type: each instance fixes an index at
 * construction, and invoke() switches on it to build or fetch a different object. Indexes 0 to 17
 * yield a Page value and kotlinx.serialization serializers for lists, maps and enums of the
 * messaging data model, 18 to 20 yield item spacing decorations sized from dp values, and 21
 * onward call static methods of Ktor client classes. Nothing is cached, so each invoke() makes a
 * fresh object wherever its case uses new.
 */
package app.model2;

import app.lifecycle2.DimensionUtils;
import app.news.HomeNewsFragment;
import app.recycler.EdgeSpacingItemDecoration;
import app.recycler.SpacingItemDecoration;
import app.serializers.AppIdResponseSerializer;
import app.serializers.PollWidgetOptionResponseSerializer;
import app.serializers.WidgetAppResponseSerializer;
import app.serializers.WidgetMediaFileResponseSerializer;

import com.quaranix.messenger.android.io.model.receive.AppNavigation;
import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse;
import com.quaranix.messenger.android.io.model.receive.AppResponse;
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse;
import com.quaranix.messenger.android.io.model.receive.Category;
import com.quaranix.messenger.android.io.model.receive.ImageUrls;
import com.quaranix.messenger.android.io.persistence.data.ButtonType;
import com.quaranix.messenger.android.io.persistence.data.CalloutAlertType;
import com.quaranix.messenger.android.io.persistence.data.HeadlineTextSize;
import com.quaranix.messenger.android.io.persistence.data.TeaserMedia$TeaserMediaType;
import com.quaranix.messenger.android.io.persistence.data.WikiArticle;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;
import io.ktor.client.plugins.logging.LoggerJvmKt;
import io.ktor.util.StatelessHmacNonceManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

public final class SerializerFactory implements Function0 {
    /**
     * Set once in the constructor and final, so a given instance returns the same kind of object
     * on every call.
     */
    public final int index;

    public SerializerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Any index outside 0 to 28, negative ones included, falls to the default branch rather
        // than failing.
        switch (this.index) {
            case 0:
                // Builds a Page from empty strings, zero numbers, fixed flags and one-element
                // lists holding empty Category, AppNavigation and AppResponse objects.
                return new Page("", "", "", 0L, "", "", "", 0L, 0L, "", "", "", "", true, CollectionsKt.listOf(new Category("", "")), new ImageUrls("", ""), "", "", 0L, true, CollectionsKt.listOf(new AppNavigation("", CollectionsKt.listOf(""))), CollectionsKt.listOf(new AppResponse(null, "", null, null, null, false, null, null, null, null, null, new AppPermissionResponse(null, null, null, null, null, 31, null), null, new AppSettingsResponse(true, "", "", null, null, 24, null), null, 22493, null)), false, false, null, null, 130023424);
            case 1:
                // Serializer for a list of strings; indexes 5 and 12 build an identical one.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 2:
                // Index 2 fetches the TeaserMediaType serializer through its Companion, while
                // index 3 asks the enum class directly.
                return TeaserMedia$TeaserMediaType.Companion.serializer();
            case 3:
                return TeaserMedia$TeaserMediaType.serializer();
            case 4:
                return new ArrayListSerializer(TeaserMediaSerializer.INSTANCE);
            case 5:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 6:
                // Uses FileDao.INSTANCE as the serializer for each list element.
                return new ArrayListSerializer(FileDao.INSTANCE);
            case 7:
                // Encodes and decodes the enum by constant name, with the full class name as its
                // serial name; indexes 8 and 10 do the same for CalloutAlertType and
                // HeadlineTextSize.
                return EnumsKt.createSimpleEnumSerializer("com.quaranix.messenger.android.io.persistence.data.ButtonType", ButtonType.values());
            case 8:
                return EnumsKt.createSimpleEnumSerializer("com.quaranix.messenger.android.io.persistence.data.CalloutAlertType", CalloutAlertType.values());
            case 9:
                return new ArrayListSerializer(WidgetAppResponseSerializer.INSTANCE);
            case 10:
                return EnumsKt.createSimpleEnumSerializer("com.quaranix.messenger.android.io.persistence.data.HeadlineTextSize", HeadlineTextSize.values());
            case 11:
                return new ArrayListSerializer(AppIdResponseSerializer.INSTANCE);
            case 12:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 13:
                return new ArrayListSerializer(WidgetMediaFileResponseSerializer.INSTANCE);
            case 14:
                // Map from String keys to JsonElement values that may be null, so a JSON null
                // value decodes as a null entry; the linked map keeps keys in the order read.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE));
            case 15:
                return new ArrayListSerializer(PollWidgetOptionResponseSerializer.INSTANCE);
            case 16:
                return new ArrayListSerializer(TeaserSlideSerializer.INSTANCE);
            case 17:
                // Takes the serializer from WikiArticle's static childSerializer() instead of
                // building one here.
                return WikiArticle.childSerializer();
            case 18:
                // Converts 12 dp to pixels on each call and passes 4 unchanged as the second
                // argument; index 20 differs only by passing 6.
                return new SpacingItemDecoration(DimensionUtils.dpToPx(12), 4);
            case 19:
                // Spacing of 8 dp and 0 dp, both turned into pixels, with the flag set to false.
                return new EdgeSpacingItemDecoration(DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(0), false);
            case 20:
                {
                    KProperty[] properties = HomeNewsFragment.delegatedProperties;
                    return new SpacingItemDecoration(DimensionUtils.dpToPx(12), 6);
                }
            case 21:
                // Indexes 21 to 28 and the default branch each return the result of one static
                // no-argument method, using no state from this object.
                return DefaultRequest.DefaultRequestBuilder.a();
            case 22:
                return DoubleReceivePluginKt.a();
            case 23:
                return ClientPluginBuilder.a();
            case 24:
                return ClientPluginInstance.g();
            case 25:
                return CreatePluginUtilsKt.a();
            case 26:
                return HttpCacheEntryKt.a();
            case 27:
                return AcceptAllCookiesStorage.m();
            case 28:
                return LoggerJvmKt.a();
            default:
                return StatelessHmacNonceManager.a();
        }
    }
}
