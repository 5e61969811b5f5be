/*
 * Carries one record of delivery and payment text: an id, a delivery title with one content string
 * and one image string, and a payment title with seven numbered content/image slots, each text
 * field held in a tm and a ru variant. Instances move between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. All other members are plain getters and
 * setters with no checks, so null strings pass through unchanged and cross a Parcel as null.
 */
package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryPaymentItem implements Parcelable {
    /**
     * Plain int with no range check; it is the first value in the Parcel layout, so it must stay
     * the first write and the first read.
     */
    private int id;
    private String deliveryTitleTm;
    private String deliveryTitleRu;
    /**
     * Delivery has a single content/image slot, numbered 1, while payment below has slots 1
     * through 7; the numeric suffix is the only link between a content string and the image string
     * of the same slot.
     */
    private String delivery_content_1_tm;
    private String delivery_content_1_ru;
    private String delivery_image_1_tm;
    private String delivery_image_1_ru;
    /**
     * Payment title pair, stored apart from the slots and placed before them in the Parcel layout.
     */
    private String payment_title_tm;
    private String payment_title_ru;
    /**
     * Each payment slot n is four strings in this order: content tm, content ru, image tm, image
     * ru; the same grouping repeats for n = 1..7 in the field list, the constructor and
     * writeToParcel.
     */
    private String payment_content_1_tm;
    private String payment_content_1_ru;
    private String payment_image_1_tm;
    private String payment_image_1_ru;
    private String payment_content_2_tm;
    private String payment_content_2_ru;
    private String payment_image_2_tm;
    private String payment_image_2_ru;
    private String payment_content_3_tm;
    private String payment_content_3_ru;
    private String payment_image_3_tm;
    private String payment_image_3_ru;
    private String payment_content_4_tm;
    private String payment_content_4_ru;
    private String payment_image_4_tm;
    private String payment_image_4_ru;
    private String payment_content_5_tm;
    private String payment_content_5_ru;
    private String payment_image_5_tm;
    private String payment_image_5_ru;
    private String payment_content_6_tm;
    private String payment_content_6_ru;
    private String payment_image_6_tm;
    private String payment_image_6_ru;
    private String payment_content_7_tm;
    private String payment_content_7_ru;
    private String payment_image_7_tm;
    private String payment_image_7_ru;

    /**
     * Rebuilds an instance by reading values strictly in the order writeToParcel wrote them: one
     * int, then 36 strings (6 for delivery, 2 for the payment title, 4 for each of 7 slots).
     * Parcel values carry no names, so a read out of order would silently put one field's text
     * into another field.
     */
    protected DeliveryPaymentItem(Parcel in) {
        id = in.readInt();
        // Delivery block comes first: title, then slot 1 content and image, each read as tm
        // followed by ru.
        deliveryTitleTm = in.readString();
        deliveryTitleRu = in.readString();
        delivery_content_1_tm = in.readString();
        delivery_content_1_ru = in.readString();
        delivery_image_1_tm = in.readString();
        delivery_image_1_ru = in.readString();
        // The payment title occupies string positions 7 and 8, directly before the seven slots.
        payment_title_tm = in.readString();
        payment_title_ru = in.readString();
        // Slots follow as content tm, content ru, image tm, image ru; slot 1 fills string
        // positions 9 to 12, so slot 3, for example, occupies positions 17 to 20 of the 36.
        payment_content_1_tm = in.readString();
        payment_content_1_ru = in.readString();
        payment_image_1_tm = in.readString();
        payment_image_1_ru = in.readString();
        payment_content_2_tm = in.readString();
        payment_content_2_ru = in.readString();
        payment_image_2_tm = in.readString();
        payment_image_2_ru = in.readString();
        payment_content_3_tm = in.readString();
        payment_content_3_ru = in.readString();
        payment_image_3_tm = in.readString();
        payment_image_3_ru = in.readString();
        payment_content_4_tm = in.readString();
        payment_content_4_ru = in.readString();
        payment_image_4_tm = in.readString();
        payment_image_4_ru = in.readString();
        payment_content_5_tm = in.readString();
        payment_content_5_ru = in.readString();
        payment_image_5_tm = in.readString();
        payment_image_5_ru = in.readString();
        payment_content_6_tm = in.readString();
        payment_content_6_ru = in.readString();
        payment_image_6_tm = in.readString();
        payment_image_6_ru = in.readString();
        // Slot 7 is the last value read; a field added to the class must be read after it here and
        // written after it in writeToParcel.
        payment_content_7_tm = in.readString();
        payment_content_7_ru = in.readString();
        payment_image_7_tm = in.readString();
        payment_image_7_ru = in.readString();
    }

    /**
     * Android finds this public static field by its name when unparcelling, so it must keep the
     * name CREATOR; createFromParcel hands the Parcel to the constructor above.
     */
    public static final Creator<DeliveryPaymentItem> CREATOR = new Creator<DeliveryPaymentItem>() {
        @Override
        public DeliveryPaymentItem createFromParcel(Parcel in) {
            return new DeliveryPaymentItem(in);
        }

        @Override
        public DeliveryPaymentItem[] newArray(int size) {
            return new DeliveryPaymentItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // Delivery block written as tm/ru pairs: title, content 1, image 1.
        dest.writeString(deliveryTitleTm);
        dest.writeString(deliveryTitleRu);
        dest.writeString(delivery_content_1_tm);
        dest.writeString(delivery_content_1_ru);
        dest.writeString(delivery_image_1_tm);
        dest.writeString(delivery_image_1_ru);
        // Payment title is written before the seven slots, matching its read position.
        dest.writeString(payment_title_tm);
        dest.writeString(payment_title_ru);
        dest.writeString(payment_content_1_tm);
        dest.writeString(payment_content_1_ru);
        dest.writeString(payment_image_1_tm);
        dest.writeString(payment_image_1_ru);
        dest.writeString(payment_content_2_tm);
        dest.writeString(payment_content_2_ru);
        dest.writeString(payment_image_2_tm);
        dest.writeString(payment_image_2_ru);
        dest.writeString(payment_content_3_tm);
        dest.writeString(payment_content_3_ru);
        dest.writeString(payment_image_3_tm);
        dest.writeString(payment_image_3_ru);
        dest.writeString(payment_content_4_tm);
        dest.writeString(payment_content_4_ru);
        dest.writeString(payment_image_4_tm);
        dest.writeString(payment_image_4_ru);
        dest.writeString(payment_content_5_tm);
        dest.writeString(payment_content_5_ru);
        dest.writeString(payment_image_5_tm);
        dest.writeString(payment_image_5_ru);
        dest.writeString(payment_content_6_tm);
        dest.writeString(payment_content_6_ru);
        dest.writeString(payment_image_6_tm);
        dest.writeString(payment_image_6_ru);
        // Slot 7 closes the layout; reordering or inserting a write here without the same change
        // in the constructor corrupts every later field on read.
        dest.writeString(payment_content_7_tm);
        dest.writeString(payment_content_7_ru);
        dest.writeString(payment_image_7_tm);
        dest.writeString(payment_image_7_ru);
    }

    /**
     * Accessors below map one to one onto fields and neither copy nor check values; changing them
     * does not affect the Parcel layout.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Only the two delivery titles use camel-case names; every other text field keeps its
     * underscored name in both getter and setter.
     */
    public String getDeliveryTitleTm() {
        return deliveryTitleTm;
    }

    public void setDeliveryTitleTm(String deliveryTitleTm) {
        this.deliveryTitleTm = deliveryTitleTm;
    }

    public String getDeliveryTitleRu() {
        return deliveryTitleRu;
    }

    public void setDeliveryTitleRu(String deliveryTitleRu) {
        this.deliveryTitleRu = deliveryTitleRu;
    }

    /**
     * Unlike the idea models, this class has no helper that chooses between tm and ru, so callers
     * pick the variant getter themselves.
     */
    public String getDelivery_content_1_tm() {
        return delivery_content_1_tm;
    }

    public void setDelivery_content_1_tm(String delivery_content_1_tm) {
        this.delivery_content_1_tm = delivery_content_1_tm;
    }

    public String getDelivery_content_1_ru() {
        return delivery_content_1_ru;
    }

    public void setDelivery_content_1_ru(String delivery_content_1_ru) {
        this.delivery_content_1_ru = delivery_content_1_ru;
    }

    public String getDelivery_image_1_tm() {
        return delivery_image_1_tm;
    }

    public void setDelivery_image_1_tm(String delivery_image_1_tm) {
        this.delivery_image_1_tm = delivery_image_1_tm;
    }

    public String getDelivery_image_1_ru() {
        return delivery_image_1_ru;
    }

    public void setDelivery_image_1_ru(String delivery_image_1_ru) {
        this.delivery_image_1_ru = delivery_image_1_ru;
    }

    /**
     * Payment accessors follow the field order: the title, then slots 1..7, each with content
     * tm/ru and image tm/ru.
     */
    public String getPayment_title_tm() {
        return payment_title_tm;
    }

    public void setPayment_title_tm(String payment_title_tm) {
        this.payment_title_tm = payment_title_tm;
    }

    public String getPayment_title_ru() {
        return payment_title_ru;
    }

    public void setPayment_title_ru(String payment_title_ru) {
        this.payment_title_ru = payment_title_ru;
    }

    public String getPayment_content_1_tm() {
        return payment_content_1_tm;
    }

    public void setPayment_content_1_tm(String payment_content_1_tm) {
        this.payment_content_1_tm = payment_content_1_tm;
    }

    public String getPayment_content_1_ru() {
        return payment_content_1_ru;
    }

    public void setPayment_content_1_ru(String payment_content_1_ru) {
        this.payment_content_1_ru = payment_content_1_ru;
    }

    public String getPayment_image_1_tm() {
        return payment_image_1_tm;
    }

    public void setPayment_image_1_tm(String payment_image_1_tm) {
        this.payment_image_1_tm = payment_image_1_tm;
    }

    public String getPayment_image_1_ru() {
        return payment_image_1_ru;
    }

    public void setPayment_image_1_ru(String payment_image_1_ru) {
        this.payment_image_1_ru = payment_image_1_ru;
    }

    public String getPayment_content_2_tm() {
        return payment_content_2_tm;
    }

    public void setPayment_content_2_tm(String payment_content_2_tm) {
        this.payment_content_2_tm = payment_content_2_tm;
    }

    public String getPayment_content_2_ru() {
        return payment_content_2_ru;
    }

    public void setPayment_content_2_ru(String payment_content_2_ru) {
        this.payment_content_2_ru = payment_content_2_ru;
    }

    public String getPayment_image_2_tm() {
        return payment_image_2_tm;
    }

    public void setPayment_image_2_tm(String payment_image_2_tm) {
        this.payment_image_2_tm = payment_image_2_tm;
    }

    public String getPayment_image_2_ru() {
        return payment_image_2_ru;
    }

    public void setPayment_image_2_ru(String payment_image_2_ru) {
        this.payment_image_2_ru = payment_image_2_ru;
    }

    public String getPayment_content_3_tm() {
        return payment_content_3_tm;
    }

    public void setPayment_content_3_tm(String payment_content_3_tm) {
        this.payment_content_3_tm = payment_content_3_tm;
    }

    public String getPayment_content_3_ru() {
        return payment_content_3_ru;
    }

    public void setPayment_content_3_ru(String payment_content_3_ru) {
        this.payment_content_3_ru = payment_content_3_ru;
    }

    public String getPayment_image_3_tm() {
        return payment_image_3_tm;
    }

    public void setPayment_image_3_tm(String payment_image_3_tm) {
        this.payment_image_3_tm = payment_image_3_tm;
    }

    public String getPayment_image_3_ru() {
        return payment_image_3_ru;
    }

    public void setPayment_image_3_ru(String payment_image_3_ru) {
        this.payment_image_3_ru = payment_image_3_ru;
    }

    public String getPayment_content_4_tm() {
        return payment_content_4_tm;
    }

    public void setPayment_content_4_tm(String payment_content_4_tm) {
        this.payment_content_4_tm = payment_content_4_tm;
    }

    public String getPayment_content_4_ru() {
        return payment_content_4_ru;
    }

    public void setPayment_content_4_ru(String payment_content_4_ru) {
        this.payment_content_4_ru = payment_content_4_ru;
    }

    public String getPayment_image_4_tm() {
        return payment_image_4_tm;
    }

    public void setPayment_image_4_tm(String payment_image_4_tm) {
        this.payment_image_4_tm = payment_image_4_tm;
    }

    public String getPayment_image_4_ru() {
        return payment_image_4_ru;
    }

    public void setPayment_image_4_ru(String payment_image_4_ru) {
        this.payment_image_4_ru = payment_image_4_ru;
    }

    public String getPayment_content_5_tm() {
        return payment_content_5_tm;
    }

    public void setPayment_content_5_tm(String payment_content_5_tm) {
        this.payment_content_5_tm = payment_content_5_tm;
    }

    public String getPayment_content_5_ru() {
        return payment_content_5_ru;
    }

    public void setPayment_content_5_ru(String payment_content_5_ru) {
        this.payment_content_5_ru = payment_content_5_ru;
    }

    public String getPayment_image_5_tm() {
        return payment_image_5_tm;
    }

    public void setPayment_image_5_tm(String payment_image_5_tm) {
        this.payment_image_5_tm = payment_image_5_tm;
    }

    public String getPayment_image_5_ru() {
        return payment_image_5_ru;
    }

    public void setPayment_image_5_ru(String payment_image_5_ru) {
        this.payment_image_5_ru = payment_image_5_ru;
    }

    public String getPayment_content_6_tm() {
        return payment_content_6_tm;
    }

    public void setPayment_content_6_tm(String payment_content_6_tm) {
        this.payment_content_6_tm = payment_content_6_tm;
    }

    public String getPayment_content_6_ru() {
        return payment_content_6_ru;
    }

    public void setPayment_content_6_ru(String payment_content_6_ru) {
        this.payment_content_6_ru = payment_content_6_ru;
    }

    public String getPayment_image_6_tm() {
        return payment_image_6_tm;
    }

    public void setPayment_image_6_tm(String payment_image_6_tm) {
        this.payment_image_6_tm = payment_image_6_tm;
    }

    public String getPayment_image_6_ru() {
        return payment_image_6_ru;
    }

    public void setPayment_image_6_ru(String payment_image_6_ru) {
        this.payment_image_6_ru = payment_image_6_ru;
    }

    /**
     * Slot 7 accessors end the class; no accessor takes a slot number, so code that picks a slot
     * at run time must branch over the seven getter sets.
     */
    public String getPayment_content_7_tm() {
        return payment_content_7_tm;
    }

    public void setPayment_content_7_tm(String payment_content_7_tm) {
        this.payment_content_7_tm = payment_content_7_tm;
    }

    public String getPayment_content_7_ru() {
        return payment_content_7_ru;
    }

    public void setPayment_content_7_ru(String payment_content_7_ru) {
        this.payment_content_7_ru = payment_content_7_ru;
    }

    public String getPayment_image_7_tm() {
        return payment_image_7_tm;
    }

    public void setPayment_image_7_tm(String payment_image_7_tm) {
        this.payment_image_7_tm = payment_image_7_tm;
    }

    public String getPayment_image_7_ru() {
        return payment_image_7_ru;
    }

    public void setPayment_image_7_ru(String payment_image_7_ru) {
        this.payment_image_7_ru = payment_image_7_ru;
    }
}
