/*
 * Holds one event record: its identity, texts, place, schedule, counters and flags, each kept in a
 * private field with its own getter and setter. The constructor takes every field in one call and
 * hands each String argument to CommonUtils.checkParameterNotNull before any assignment. Each
 * String setter makes the same call, while int and double values go in unchecked. Dates stay as
 * strings, so nothing here parses them or checks that the start comes before the finish.
 */
package com.talnofen.vanillapp.model;

import com.talnofen.vanillapp.util.CommonUtils;

public final class Event {
    public static final int $stable = 8;
    /**
     * The creation and update timestamps are plain strings; the class never parses or compares
     * them.
     */
    private String createDate;
    private int eventCategoryId;
    /**
     * The class never increments these counters itself; they change only through the constructor
     * or their setters.
     */
    private int eventCommentsCount;
    private String eventCoverPhotoURL;
    private String eventDescription;
    private int eventId;
    private String eventName;
    private String eventShortDescription;
    private int eventSubscriptionsCount;
    private String finishDate;
    /**
     * The deleted and published flags are ints, not booleans, and their getters return the int as
     * stored; nothing here limits them to particular values.
     */
    private int isDeleted;
    private int isPublished;
    private String placeAddress;
    private String placeCountry;
    /**
     * The place identifier is a String, unlike the int ids of the event, the category and the
     * user.
     */
    private String placeId;
    /**
     * Coordinates are doubles with no range check, so any value, NaN included, is stored as given.
     */
    private double placeLatitude;
    private double placeLongitude;
    private String placeName;
    private String startDate;
    private String updateDate;
    private int userId;

    /**
     * The parameter order differs from the field declaration order. For example, userId comes
     * tenth, between placeCountry and startDate, and latitude and longitude follow finishDate, so
     * positional calls must follow this list, not the field list.
     */
    public Event(int eventId, String eventName, String eventShortDescription, String eventDescription, int eventCategoryId, String placeId, String placeName, String placeAddress, String placeCountry, int userId, String startDate, String finishDate, double placeLatitude, double placeLongitude, int eventSubscriptionsCount, int eventCommentsCount, String eventCoverPhotoURL, String createDate, String updateDate, int isPublished, int isDeleted) {
        // All twelve String checks run before the first assignment, so whatever a check does on
        // null happens while no field of the new object is set yet.
        CommonUtils.checkParameterNotNull(eventName, "eventName");
        CommonUtils.checkParameterNotNull(eventShortDescription, "eventShortDescription");
        CommonUtils.checkParameterNotNull(eventDescription, "eventDescription");
        CommonUtils.checkParameterNotNull(placeId, "placeId");
        CommonUtils.checkParameterNotNull(placeName, "placeName");
        CommonUtils.checkParameterNotNull(placeAddress, "placeAddress");
        CommonUtils.checkParameterNotNull(placeCountry, "placeCountry");
        CommonUtils.checkParameterNotNull(startDate, "startDate");
        CommonUtils.checkParameterNotNull(finishDate, "finishDate");
        CommonUtils.checkParameterNotNull(eventCoverPhotoURL, "eventCoverPhotoURL");
        CommonUtils.checkParameterNotNull(createDate, "createDate");
        CommonUtils.checkParameterNotNull(updateDate, "updateDate");
        this.eventId = eventId;
        this.eventName = eventName;
        this.eventShortDescription = eventShortDescription;
        this.eventDescription = eventDescription;
        this.eventCategoryId = eventCategoryId;
        this.placeId = placeId;
        this.placeName = placeName;
        this.placeAddress = placeAddress;
        this.placeCountry = placeCountry;
        this.userId = userId;
        this.startDate = startDate;
        this.finishDate = finishDate;
        this.placeLatitude = placeLatitude;
        this.placeLongitude = placeLongitude;
        this.eventSubscriptionsCount = eventSubscriptionsCount;
        this.eventCommentsCount = eventCommentsCount;
        this.eventCoverPhotoURL = eventCoverPhotoURL;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.isPublished = isPublished;
        this.isDeleted = isDeleted;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getEventCategoryId() {
        return this.eventCategoryId;
    }

    public final int getEventCommentsCount() {
        return this.eventCommentsCount;
    }

    public final String getEventCoverPhotoURL() {
        return this.eventCoverPhotoURL;
    }

    public final String getEventDescription() {
        return this.eventDescription;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getEventShortDescription() {
        return this.eventShortDescription;
    }

    public final int getEventSubscriptionsCount() {
        return this.eventSubscriptionsCount;
    }

    public final String getFinishDate() {
        return this.finishDate;
    }

    public final String getPlaceAddress() {
        return this.placeAddress;
    }

    public final String getPlaceCountry() {
        return this.placeCountry;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final double getPlaceLatitude() {
        return this.placeLatitude;
    }

    public final double getPlaceLongitude() {
        return this.placeLongitude;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getUpdateDate() {
        return this.updateDate;
    }

    public final int getUserId() {
        return this.userId;
    }

    /**
     * Named like a boolean getter, but it returns the stored int unchanged, and the same holds for
     * isPublished().
     */
    public final int isDeleted() {
        return this.isDeleted;
    }

    public final int isPublished() {
        return this.isPublished;
    }

    /**
     * Each String setter passes the new value to the same check the constructor uses, but with the
     * generic name "<set-?>" in place of the field name.
     */
    public final void setCreateDate(String createDate) {
        CommonUtils.checkParameterNotNull(createDate, "<set-?>");
        this.createDate = createDate;
    }

    /**
     * setDeleted and setPublished store the int as given; they pair with the isDeleted() and
     * isPublished() getters.
     */
    public final void setDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setEventCategoryId(int eventCategoryId) {
        this.eventCategoryId = eventCategoryId;
    }

    public final void setEventCommentsCount(int eventCommentsCount) {
        this.eventCommentsCount = eventCommentsCount;
    }

    public final void setEventCoverPhotoURL(String eventCoverPhotoURL) {
        CommonUtils.checkParameterNotNull(eventCoverPhotoURL, "<set-?>");
        this.eventCoverPhotoURL = eventCoverPhotoURL;
    }

    public final void setEventDescription(String eventDescription) {
        CommonUtils.checkParameterNotNull(eventDescription, "<set-?>");
        this.eventDescription = eventDescription;
    }

    /**
     * The id can be replaced after construction; nothing in this class ties it to any other
     * object.
     */
    public final void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public final void setEventName(String eventName) {
        CommonUtils.checkParameterNotNull(eventName, "<set-?>");
        this.eventName = eventName;
    }

    public final void setEventShortDescription(String eventShortDescription) {
        CommonUtils.checkParameterNotNull(eventShortDescription, "<set-?>");
        this.eventShortDescription = eventShortDescription;
    }

    public final void setEventSubscriptionsCount(int eventSubscriptionsCount) {
        this.eventSubscriptionsCount = eventSubscriptionsCount;
    }

    public final void setFinishDate(String finishDate) {
        CommonUtils.checkParameterNotNull(finishDate, "<set-?>");
        this.finishDate = finishDate;
    }

    public final void setPlaceAddress(String placeAddress) {
        CommonUtils.checkParameterNotNull(placeAddress, "<set-?>");
        this.placeAddress = placeAddress;
    }

    public final void setPlaceCountry(String placeCountry) {
        CommonUtils.checkParameterNotNull(placeCountry, "<set-?>");
        this.placeCountry = placeCountry;
    }

    public final void setPlaceId(String placeId) {
        CommonUtils.checkParameterNotNull(placeId, "<set-?>");
        this.placeId = placeId;
    }

    /**
     * No range check is made: a latitude outside -90 to 90, or a longitude outside -180 to 180, is
     * kept as given.
     */
    public final void setPlaceLatitude(double placeLatitude) {
        this.placeLatitude = placeLatitude;
    }

    public final void setPlaceLongitude(double placeLongitude) {
        this.placeLongitude = placeLongitude;
    }

    public final void setPlaceName(String placeName) {
        CommonUtils.checkParameterNotNull(placeName, "<set-?>");
        this.placeName = placeName;
    }

    public final void setPublished(int isPublished) {
        this.isPublished = isPublished;
    }

    public final void setStartDate(String startDate) {
        CommonUtils.checkParameterNotNull(startDate, "<set-?>");
        this.startDate = startDate;
    }

    public final void setUpdateDate(String updateDate) {
        CommonUtils.checkParameterNotNull(updateDate, "<set-?>");
        this.updateDate = updateDate;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
