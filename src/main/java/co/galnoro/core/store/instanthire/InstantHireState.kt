/*
 * Immutable, serializable screen state: the underscored fields carry context such as a file,
 * seller, category, badges and domain packages, and are left out of serialized output, while the
 * rest hold loading flags, package choices, requirement text and per-step validity.
 */
package co.galnoro.core.store.instanthire

import co.galnoro.core.domain.usecase.ProductDetailWithPackages
import co.galnoro.core.file.FwFile
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transient fields must have defaults, and decoding resets them to null, empty strings or empty
 * lists. Only the remaining fields survive a round trip. step2IsValid starts true while
 * step1IsValid starts false.
 */
@Serializable
data class InstantHireState(
    @Transient val _file: FwFile? = null,
    @Transient val _source: String = "",
    @Transient val _productId: String = "",
    @Transient val _sellerId: String = "",
    @Transient val _sellerUsername: String = "",
    @Transient val _categorySlug: String = "",
    @Transient val _subcategoryId: String = "",
    @Transient val _subcategorySlug: String = "",
    @Transient val _badges: List<Any> = emptyList(),
    @Transient val _domainPackages: List<ProductDetailWithPackages.Package> = emptyList(),
    val loading: Boolean = false,
    val progress: Boolean = false,
    val productName: String = "",
    val selectedPackage: InstantHirePackage? = null,
    val packages: List<InstantHirePackage> = emptyList(),
    val submitRequirement: String? = null,
    val step3Loading: Boolean = false,
    val selectedFileName: String? = null,
    val step1IsValid: Boolean = false,
    val step2IsValid: Boolean = true,
)
