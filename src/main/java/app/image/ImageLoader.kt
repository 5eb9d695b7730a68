package app.image

import android.content.Context
import android.widget.ImageView
import app.user.auth.UserManager
import app.user.model.Trainer
import app.user.model.User
import app.core.getCurrentUserOrg
import app.core.getOrgKey
import app.core.getRegionPrefix
import app.restclient.ApiFactory
import imageloader.api.ImageLoaderApi
import imageloader.api.Transformer
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry

/**
 * Forwards requests to load an image to the [ImageLoaderApi]; resolves relative urls against the
 * organization's server and adds the request headers.
 */
object ImageLoader {

    /**
     * @param context the Android [Context] this action takes place in
     * @param imageView [ImageView] to apply the loaded image to
     * @param url the resource url (can be absolute or relative to be applied to to the given
     * organization)
     * @param placeholder the placeholder drawable to use
     * @param userName a token to identify the current user, sent as the Authorization header
     * (defaults to the one of the [UserManager])
     * @param crop Whether to crop the image
     * @param cache Whether to use the cache
     * @param org the organization this image belongs to, used to add a base url to the given [url];
     * defaults to [getCurrentUserOrg]
     * @param transformation the transformation to use
     * @param onError called with the exception when the image cannot be loaded
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        placeholder: Int,
        userName: String? = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).userName,
        crop: Boolean = false,
        cache: Boolean = true,
        org: Trainer? = getCurrentUserOrg(),
        transformation: Transformer? = null,
        onError: ((Exception) -> Unit)? = null) {
        val updatedUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
            // With no org, no base url can be built: the error goes to onError and the image
            // loader is never called.
            if (org == null) {
                TimberLogger.forClass(this.javaClass).debug("No org found.")
                onError?.invoke(IllegalArgumentException("No org found."))
                return
            }
            val orgId = org.id
            val orgKey = getOrgKey(org)
            // The server base url depends on the region prefix taken from the org id.
            val apiUrl = ApiFactory.client().getBaseUrl("app_anc_server", getRegionPrefix(orgId))
            "$apiUrl/$orgKey/rest/v1$url"
        } else {
            url
        }
        // A new header map is built for each call. Authorization is added only when userName is
        // non-null and carries the value exactly as given.
        val headers = mutableMapOf("Accept" to "application/json, image/*")
        userName?.let {
            headers["Authorization"] = it
        }
        // The crop path never passes onError or transformation, so those are ignored whenever crop
        // is true.
        if (crop) {
            (ModuleRegistry.appModule.getApi("ImageLoadingApi") as ImageLoaderApi).loadImageWithThumbnail(
                    context, imageView, crop, cache, updatedUrl, placeholder, headers)
        } else {
            (ModuleRegistry.appModule.getApi("ImageLoadingApi") as ImageLoaderApi).loadImage(
                    context, imageView, updatedUrl, headers, crop, cache, placeholder, 0,
                    onError?.let { callback -> FunctionHolder { error: Exception -> callback(error) } },
                    transformation)
        }
    }

    /**
     * @param context the Android [Context] this action takes place in
     * @param imageView [ImageView] to apply the loaded image to
     * @param user [User] to load the avatar for
     * @param crop Whether to crop the image
     */
    @JvmStatic
    @JvmOverloads
    fun loadUserAvatar(context: Context, imageView: ImageView, user: User,
            placeholder: Int, crop: Boolean = true) {
        // A relative path, resolved against the user's own organization and sent with that user's
        // credential token.
        val imageUrl = "/users/${user.id}/avatar"
        loadImage(context, imageView, imageUrl, placeholder, userName = user.credential.accessToken,
                crop = crop, cache = false, org = user.organization)
    }

    /**
     * @param context the Android [Context] this action takes place in
     * @param imageView [ImageView] to apply the loaded image to
     * @param customerId id of the customer to load the avatar for
     * @param crop Whether to crop the image
     * @param onError called with the exception on error
     */
    @JvmStatic
    @JvmOverloads
    fun loadCustomerAvatar(context: Context, imageView: ImageView, customerId: Long,
            placeholder: Int, crop: Boolean = true,
            onError: ((Exception) -> Unit)? = null) {
        // Relies on the default userName and the current user's org, so it fails through onError
        // when no org is set.
        val imageUrl = "/customers/$customerId/avatar"
        loadImage(context, imageView, imageUrl, placeholder, crop = crop, cache = false,
                onError = onError)
    }
}
