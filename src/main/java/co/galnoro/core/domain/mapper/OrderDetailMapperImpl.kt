/*
 * Turns an OrderDetailEntity into the OrderDetail domain model in one pass. Null fields become
 * empty strings, zeros, false or a default date. Date strings go through one shared helper, and
 * status numbers go through a lookup with a fixed fallback. Some sections (quotation, invoice,
 * reviews) stay null when absent, while product, seller and buyer are always built, with blank
 * fields. Timeline event codes are handed to the injected OrderTimelineEventStatusMapper.
 */
package co.galnoro.core.domain.mapper

import co.galnoro.core.data.model.OrderDetailEntity
import co.galnoro.core.date.FwDate
import co.galnoro.core.date.FwDateFormat
import co.galnoro.core.date.FwDateHelper
import co.galnoro.core.date.defaultFwDate
import co.galnoro.core.domain.model.OrderDetail
import co.galnoro.core.domain.model.OrderDetailBuyer
import co.galnoro.core.domain.model.OrderDetailBuyerCompany
import co.galnoro.core.domain.model.OrderDetailBuyerReview
import co.galnoro.core.domain.model.OrderDetailDeliverable
import co.galnoro.core.domain.model.OrderDetailInvoice
import co.galnoro.core.domain.model.OrderDetailInvoiceDiscountItem
import co.galnoro.core.domain.model.OrderDetailInvoiceDispute
import co.galnoro.core.domain.model.OrderDetailInvoicePaymentType
import co.galnoro.core.domain.model.OrderDetailOriginalInvoice
import co.galnoro.core.domain.model.OrderDetailProduct
import co.galnoro.core.domain.model.OrderDetailProductCategory
import co.galnoro.core.domain.model.OrderDetailProductCoverPhoto
import co.galnoro.core.domain.model.OrderDetailProductSubCategory
import co.galnoro.core.domain.model.OrderDetailQuotation
import co.galnoro.core.domain.model.OrderDetailQuotationStep
import co.galnoro.core.domain.model.OrderDetailSeller
import co.galnoro.core.domain.model.OrderDetailSellerReview
import co.galnoro.core.domain.model.OrderDetailTimeline
import co.galnoro.core.domain.model.OrderDetailTimelineEvent
import co.galnoro.core.domain.model.OrderStatus
import co.galnoro.core.domain.model.OrderTimelineEventStatus
import co.galnoro.core.file.FwFileSize
import co.galnoro.core.price.FwPrice

/**
 * Stateless apart from the injected event-status mapper, so one instance can map any number of
 * entities.
 */
class OrderDetailMapperImpl(
    private val orderTimelineEventStatusMapper: OrderTimelineEventStatusMapper
) : OrderDetailMapper {

    /**
     * Builds the whole model in one expression, and the entity is also kept as rawResponse. Any
     * exception from date parsing propagates to the caller, except in the starting-date retry
     * below.
     */
    override fun invoke(entity: OrderDetailEntity): OrderDetail {
        // A null list (timeline, events, deliverables, steps) maps to an empty list, so callers
        // never see a null collection.
        return OrderDetail(
            id = entity.id,
            orderNumber = entity.orderCode.orEmpty(),
            packageId = entity.packageId,
            createdAt = parseDate(entity.createdAt, FwDateFormat.ISO_DATE),
            updatedAt = parseDate(entity.updatedAt, FwDateFormat.ISO_DATE),
            timelines = entity.timeline.orEmpty().map { timeline ->
                OrderDetailTimeline(
                    active = timeline.active ?: false,
                    events = timeline.events.orEmpty().map { event ->
                        OrderDetailTimelineEvent(
                            createdAt = parseDate(event.createdAt, FwDateFormat.ISO_DATE).apply {
                                // Changes only the display pattern of the parsed value. For a null
                                // createdAt it is applied to whatever defaultFwDate() returned.
                                datePattern = FwDateFormat.Dd_MMM_yyyy_COMMA_HH_mm
                            },
                            event = orderTimelineEventStatusMapper.invoke(event.event),
                            orderId = event.orderId.orEmpty(),
                            orderStatus = mapOrderStatus(event.status),
                            title = event.title.orEmpty(),
                            updatedAt = parseDate(event.updatedAt, FwDateFormat.ISO_DATE).apply {
                                // Same display pattern as createdAt, so both event times render
                                // alike.
                                datePattern = FwDateFormat.Dd_MMM_yyyy_COMMA_HH_mm
                            }
                        )
                    },
                    isPassed = timeline.isPassed ?: false,
                    orderStatus = mapOrderStatus(timeline.status),
                    title = timeline.title.orEmpty()
                )
            },
            status = mapOrderStatus(entity.status),
            hasQuickAction = entity.quickAction ?: false,
            quotation = entity.customQuotation?.let {
                // Built only when customQuotation is present; otherwise quotation is null. Missing
                // numbers default to 0, and step days keep their raw string form.
                OrderDetailQuotation(
                    price = it.price ?: 0.0,
                    description = it.description.orEmpty(),
                    deliveryTime = it.deliveryTime ?: 0,
                    steps = it.steps.orEmpty().map { step ->
                        OrderDetailQuotationStep(
                            description = step.text.orEmpty(),
                            time = step.days.orEmpty()
                        )
                    },
                    deliverables = it.deliverables.orEmpty(),
                    editableTime = it.editableTime ?: 0,
                    editables = it.editables.orEmpty(),
                    remark = it.remark.orEmpty(),
                    // Starting date may come as dd/MM/yyyy or as an ISO date
                    startingDate = try {
                        // Tried first; a null startingDate skips parsing and yields the default
                        // date without throwing.
                        parseDate(it.startingDate, FwDateFormat.dd_MM_yyyy)
                    } catch (e: Throwable) {
                        // Reached for any Throwable from the first attempt. If the ISO parse also
                        // throws, that error leaves invoke.
                        parseDate(it.startingDate, FwDateFormat.ISO_DATE)
                    },
                    orderId = it.orderId.orEmpty(),
                    createdAt = parseDate(it.date, FwDateFormat.ISO_DATE)
                )
            },
            invoice = entity.payment?.let {
                // Built only when payment is present. Amounts are wrapped in FwPrice with missing
                // values read as 0.0.
                OrderDetailInvoice(
                    id = it.id.orEmpty(),
                    invoiceId = it.invoiceId.orEmpty(),
                    // Prefer the "wht_deducted" discount entry, otherwise the plain WHT amount
                    whtDeductedAmount = FwPrice(
                        value = it.discount
                            ?.firstOrNull { item ->
                                item.discountName == "wht_deducted"
                            }?.discountAmount ?: it.whtAmount ?: 0.0
                    ),
                    whtAmount = FwPrice(
                        value = it.whtAmount ?: 0.0
                    ),
                    chargedAmount = FwPrice(
                        value = it.chargedAmount ?: 0.0
                    ),
                    discounts = it.discount
                        ?.filter { item -> item.discountName != "wht_deducted" }
                        ?.map { item ->
                            OrderDetailInvoiceDiscountItem(
                                name = item.discountName.orEmpty(),
                                amount = FwPrice(
                                    value = item.discountAmount ?: 0.0
                                )
                            )
                        }.orEmpty(),
                    paymentType = try {
                        // A null type throws at the !! and an unmatched name throws in valueOf;
                        // both land in the catch. For example, "card" becomes "CARD" and maps only
                        // if a constant with that exact name exists.
                        OrderDetailInvoicePaymentType.valueOf(it.type!!.toUpperCase())
                    } catch (e: Throwable) {
                        // Any failure to match degrades to NONE instead of failing the whole
                        // mapping.
                        OrderDetailInvoicePaymentType.NONE
                    },
                    promptpayReferenceId = it.promptpayReferenceId.orEmpty(),
                    qrImageUrl = it.qrImage,
                    couponCode = it.couponUser?.coupon?.couponCode,
                    paymentSlipImageUrl = it.paymentSlipImage,
                    originalInvoice = OrderDetailOriginalInvoice(
                        chargedAmount = it.originalPayment?.chargedAmount ?: 0.0,
                        revenueAmount = it.originalPayment?.revenueAmount ?: 0.0
                    ),
                    dispute = it.dispute?.let { dispute ->
                        OrderDetailInvoiceDispute(
                            id = dispute.id.orEmpty(),
                            disputeeId = dispute.disputeeId.orEmpty(),
                            disputerId = dispute.disputerId.orEmpty(),
                            isResolved = dispute.disputerCompletion != null && dispute.disputeeCompletion != null
                        )
                    },
                    isWhtDeducted = it.isWhtDeducted ?: false
                )
            },
            deliverables = entity.deliverables.orEmpty().map {
                // Each deliverable keeps its size as FwFileSize, with a missing size treated as 0
                // bytes.
                OrderDetailDeliverable(
                    createdAt = parseDate(it.createdAt, FwDateFormat.ISO_DATE).apply {
                        // Deliverable timestamps share the timeline's display pattern.
                        datePattern = FwDateFormat.Dd_MMM_yyyy_COMMA_HH_mm
                    },
                    fileName = it.fileName.orEmpty(),
                    fileType = it.fileType.orEmpty(),
                    orderId = it.orderId.orEmpty(),
                    fileSize = FwFileSize(bytes = it.size ?: 0),
                    updatedAt = parseDate(it.updatedAt, FwDateFormat.ISO_DATE).apply {
                        datePattern = FwDateFormat.Dd_MMM_yyyy_COMMA_HH_mm
                    },
                    url = it.url.orEmpty(),
                    userId = it.userId.orEmpty()
                )
            },
            deliveryTime = entity.deliveryTime ?: 0,
            product = entity.product.let { product ->
                OrderDetailProduct(
                    id = product?.id.orEmpty(),
                    slug = product?.slug.orEmpty(),
                    title = product?.title.orEmpty(),
                    price = FwPrice(product?.basePrice ?: 0.0),
                    isHot = product?.isHot ?: false,
                    isPro = product?.isPro ?: false,
                    coverPhoto = product?.coverPhoto.let {
                        // Uses let, not ?.let, so a missing cover photo still yields an object
                        // with empty image strings. Category and sub-category below follow the
                        // same rule.
                        OrderDetailProductCoverPhoto(
                            imageMedium = it?.imageMedium.orEmpty(),
                            imageThumbnail = it?.imageThumbnail.orEmpty()
                        )
                    },
                    category = product?.category.let {
                        // A null category gives empty id, slug and title rather than a null
                        // category.
                        OrderDetailProductCategory(
                            id = it?.id.orEmpty(),
                            slug = it?.slug.orEmpty(),
                            title = it?.title.orEmpty()
                        )
                    },
                    subCategory = product?.subcategory.let {
                        // minimumPrice reads the entity field mininumPrice and defaults to 0.0.
                        OrderDetailProductSubCategory(
                            id = it?.id.orEmpty(),
                            slug = it?.slug.orEmpty(),
                            title = it?.title.orEmpty(),
                            minimumPrice = it?.mininumPrice ?: 0.0
                        )
                    }
                )
            },
            isInstantPacakge = entity.source?.toUpperCase() == "INSTANT",
            seller = entity.seller.let {
                // Built even when the seller is null. Each field then takes its default, and the
                // three dates come from parseDate(null), which is defaultFwDate().
                OrderDetailSeller(
                    id = it?.id.orEmpty(),
                    accountStatus = it?.accountStatus.orEmpty(),
                    aboutMe = it?.aboutMe.orEmpty(),
                    createdAt = parseDate(it?.createdAt, FwDateFormat.ISO_DATE),
                    isEmailVerified = it?.emailVerified ?: false,
                    emailVerifiedAt = parseDate(it?.emailVerifiedAt, FwDateFormat.ISO_DATE),
                    firstName = it?.firstName.orEmpty(),
                    imageUrl = it?.image.orEmpty(),
                    lastOnlineAt = parseDate(it?.lastOnlineAt, FwDateFormat.ISO_DATE),
                    isPhoneNumberVerified = it?.phoneNumberVerified ?: false,
                    username = it?.username.orEmpty()
                )
            },
            buyer = entity.buyer.let {
                // Mirrors the seller mapping, plus an optional company. The inner let shadows the
                // buyer's it with the company object.
                OrderDetailBuyer(
                    id = it?.id.orEmpty(),
                    accountStatus = it?.accountStatus.orEmpty(),
                    aboutMe = it?.aboutMe.orEmpty(),
                    createdAt = parseDate(it?.createdAt, FwDateFormat.ISO_DATE),
                    isEmailVerified = it?.emailVerified ?: false,
                    emailVerifiedAt = parseDate(it?.emailVerifiedAt, FwDateFormat.ISO_DATE),
                    firstName = it?.firstName.orEmpty(),
                    imageUrl = it?.image.orEmpty(),
                    lastOnlineAt = parseDate(it?.lastOnlineAt, FwDateFormat.ISO_DATE),
                    isPhoneNumberVerified = it?.phoneNumberVerified ?: false,
                    username = it?.username.orEmpty(),
                    company = it?.company?.let {
                        // Only created when company is present; a verified flag that is missing
                        // reads as false.
                        OrderDetailBuyerCompany(
                            id = it.id.orEmpty(),
                            isVerified = it.isVerified ?: false
                        )
                    }
                )
            },
            buyerReview = entity.buyerReview?.let {
                // Null when the entity has no buyerReview; only the id is carried over.
                OrderDetailBuyerReview(
                    id = it.id.orEmpty()
                )
            },
            sellerReview = entity.productReview?.let {
                // The seller review is read from productReview, not from a seller-named field.
                OrderDetailSellerReview(
                    id = it.id.orEmpty()
                )
            },
            hasInquiryWht = entity.inquiryWht == true,
            rawResponse = entity
        )
    }

    /**
     * Central null guard for all dates: null input returns defaultFwDate(), and any other string,
     * including an empty one, is parsed with the given format.
     */
    private fun parseDate(dateString: String?, format: String) : FwDate {
        // The elvis also catches a null result from parseGMTDate, so the result type stays
        // non-null.
        return dateString?.let {
            // A new FwDateHelper is created on every call. Its exceptions are not caught here, so
            // callers decide whether to retry or fail.
            FwDateHelper().parseGMTDate(dateString, format)
        } ?: defaultFwDate()
    }

    /**
     * Linear search over OrderStatus constants for the first whose statusValue equals the input. A
     * null or unknown code, for example a number no constant carries, falls back to
     * START_CONVERSATION.
     */
    private fun mapOrderStatus(statusValue: Int?): OrderStatus =
        OrderStatus.values().firstOrNull { it.statusValue == statusValue }
            ?: OrderStatus.START_CONVERSATION
}
