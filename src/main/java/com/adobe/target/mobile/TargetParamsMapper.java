package com.adobe.target.mobile;

import com.adobe.marketing.mobile.TargetOrder;
import com.adobe.marketing.mobile.TargetParameters;
import com.adobe.marketing.mobile.TargetProduct;
import com.adobe.target.mobile.JsonAdapter.JsonArray2;
import com.adobe.target.mobile.JsonAdapter.JsonObject2;
import com.adobe.target.mobile.TargetJsonKeys.KeyName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TargetParamsMapper maps the JSONObject to {@link TargetParameters}
 * also provides the functionality to build {@link TargetParameters} to one object
 */
class TargetParamsMapper {

    /**
     * Creates an {@link TargetParameters} object from Json {@link JsonObject2} with keys
     * parameters, profileParameters, product, order.
     *
     * @param targetParametersJson The JSONObject to be converted
     * @param parser a JSONParser instance
     * @return constructed {@link TargetParameters} object
     */
    static TargetParameters parseTargetParameters(final JsonObject2 targetParametersJson, final JsonAdapter
            parser) {
        // Stays empty unless the input has content; a JsonException partway keeps whatever was set
        // before it, so a partial object can be returned.
        TargetParameters.Builder builder = new TargetParameters.Builder();

        // Null, not an empty TargetParameters, is returned when the input is empty or the parser
        // is null, so callers must tell "nothing given" from "nothing parsed".
        if (!MobileUtils2.isEmptyObject(targetParametersJson) && parser != null) {
            try {
                JsonObject2 parametersJson =
                        targetParametersJson.getObject(KeyName.PARAMETERS.getValue());
                if (!MobileUtils2.isEmptyObject(parametersJson)) {
                    builder.parameters(parser.toMap(parametersJson));
                }

                JsonObject2 profileParametersJson =
                        targetParametersJson.getObject(KeyName.PROFILE_PARAMETERS.getValue());
                if (!MobileUtils2.isEmptyObject(profileParametersJson)) {
                    builder.profileParameters(parser.toMap(profileParametersJson));
                }

                // A product or order whose id is missing or empty parses to null, and the builder
                // is then given null for that field.
                JsonObject2 product = targetParametersJson.getObject(KeyName.PRODUCT.getValue());
                if (!MobileUtils2.isEmptyObject(product)) {
                    builder.product(parseProduct(product));
                }

                JsonObject2 order = targetParametersJson.getObject(KeyName.ORDER.getValue());
                if (!MobileUtils2.isEmptyObject(order)) {
                    builder.order(parseOrder(order));
                }
            } catch (JsonException e) {
                Logger.logDebug(TargetConstants.LOG_TAG, "Error in generating TargetParameters Object from " +
                        "Json" + e);
            }
            return builder.build();
        }

        return null;
    }

    /**
     * Builds the lifecycle {@link TargetParameters} from the {@link TargetPreferences}; the parameter ie built by
     * merging global parameters, requestParameters and lifecycleParamsMap in preferences.
     *
     * @param targetPreferences  TargetPreferences instance
     * @param isLifecyclePacket The current packet is life cycle packet or not.
     * @return merged TargetParameters {@link TargetParameters}
     */
    static TargetParameters buildLifecycleParameters(final TargetPreferences targetPreferences,
                                                     final boolean isLifecyclePacket) {
        // The order matters: mergeParameters lets later entries override earlier ones, so request
        // params win over global, lifecycle over both, and at_property over all.
        List<TargetParameters> parametersList = new ArrayList<>();
        parametersList.add(targetPreferences.getGlobalRequestParams());
        parametersList.add(targetPreferences.getRequestParams());

        // A failure building lifecycle params only drops that entry; the global and request params
        // are still merged.
        try {
            parametersList.add(new TargetParameters.Builder(targetPreferences.getLifeCycleParams()).build());
        } catch (JsonException e) {
            Logger.logDebug(TargetConstants.LOG_TAG, "Unable to generate LifecycleParams" + e);
        }

        // The at_property entry is added only for non-lifecycle packets.
        if (!isLifecyclePacket) {
            parametersList.add(new TargetParameters.Builder(atPropertyMap(targetPreferences)).build());
        }

        return mergeParameters(parametersList);
    }

    /**
     * Merge all the information in List of {@link TargetParameters} to a single {@link TargetParameters}.
     *
     * @param targetParametersList a list of {@link TargetParameters}
     * @return  the merged {@link TargetParameters}
     */
    private static TargetParameters mergeParameters(final List<TargetParameters> targetParametersList) {
        // Later maps overwrite earlier keys through putAll; product and order are not merged but
        // taken whole from the last entry that has one. For example, global {a=1,b=2} then request
        // {b=3} gives {a=1,b=3}.
        TargetParameters.Builder builderTargetParameters = new TargetParameters.Builder();
        Map<String, String> mboxParams = new HashMap<>();
        Map<String, String> profileParams = new HashMap<>();
        TargetProduct tempProduct = null;
        TargetOrder tempOrder = null;

        // A null list yields an empty TargetParameters, not null.
        if (targetParametersList == null) {
            return builderTargetParameters.build();
        }

        for (final TargetParameters tp : targetParametersList) {
            // Null entries are skipped, so a preference getter returning null does not stop the
            // merge.
            if (tp == null) {
                continue;
            }

            // Each map is merged in its own try, so a failure in parameters does not stop profile
            // parameters, product or order from this entry.
            try {
                if (tp.getParameters() != null && tp.getParameters().size() > 0) {
                    mboxParams.putAll(tp.getParameters());
                }
            } catch (Exception ex) {
                Logger.logDebug(TargetConstants.LOG_TAG, "Failed to merge parameters");
            }

            try {
                if (tp.getProfileParameters() != null && tp.getProfileParameters().size() > 0) {
                    profileParams.putAll(tp.getProfileParameters());
                }
            } catch (Exception ex) {
                Logger.logWarning(TargetConstants.LOG_TAG, "Failed to merge profile parameters");
            }

            if (tp.getProduct() != null) {
                tempProduct = tp.getProduct();
            }

            if (tp.getOrder() != null) {
                tempOrder = tp.getOrder();
            }
        }

        return builderTargetParameters.parameters(mboxParams)
                .profileParameters(profileParams)
                .product(tempProduct)
                .order(tempOrder)
                .build();
    }

    /**
     * Convert targetParameters into Json with keys parameters, profileParameters, product, order .
     *
     * @param targetParameters  The targetParameters object to convert
     * @param parser a JSONJsonAdapter instance
     * @return the constructed JSONObject from targetParameters
     */
    static JsonObject2 targetParametersToJson(final TargetParameters targetParameters, final JsonAdapter parser) {
        // The result is null only for null input; on a JsonException partway the object is
        // returned with the keys put so far.
        if (targetParameters == null || parser == null) {
            return null;
        }

        JsonObject2 targetParametersJson = parser.parseObject("{}");
        try {
            // All four keys are always written, as empty objects when the source field is null, so
            // readers can rely on their presence.
            targetParametersJson.putObject(KeyName.PARAMETERS.getValue(),
                    parser.fromMap(targetParameters.getParameters()));
            targetParametersJson.putObject(KeyName.PROFILE_PARAMETERS.getValue(),
                    parser.fromMap(targetParameters.getProfileParameters()));
            targetParametersJson.putObject(KeyName.PRODUCT.getValue(),
                    parser.fromMap(productToMap(targetParameters.getProduct())));
            targetParametersJson.putObject(KeyName.ORDER.getValue(),
                    parser.fromMap(orderToMap(targetParameters.getOrder())));
        } catch (JsonException e) {
            Logger.logDebug(TargetConstants.LOG_TAG, "Error in generating TargetParameters Json Object" +
                    e);
        }

        return targetParametersJson;
    }

    /**
     * copy targetParametersSourceJson value to targetParametersTargetJson with keys parameters, profileParameters,
     * product, order .
     *
     * @param targetParametersTargetJson the Json object copied to
     * @param targetParametersSourceJson the Json Object to copy
     * @param parser a JSONJsonAdapter instance
     * @return the merged JSONObject
     * @throws JsonException throws JSONException if put keys failed
     */
    static JsonObject2 copyTargetParametersJson(JsonObject2 targetParametersTargetJson,
                                               final JsonObject2 targetParametersSourceJson,
                                               final JsonAdapter parser)  throws JsonException {
        // The target is returned unchanged if the source is empty or the parser is null; the
        // target must be non-null otherwise.
        if (MobileUtils2.isEmptyObject(targetParametersSourceJson) || parser == null) {
            return targetParametersTargetJson;
        }

        // Parameters are always overwritten, with an empty object when the source has none, so
        // stale parameters in the target are cleared; the other three keys are only replaced when
        // the source has them.
        JsonObject2 parameters = targetParametersSourceJson.getObject(KeyName.PARAMETERS.getValue());
        targetParametersTargetJson.putObject(KeyName.PARAMETERS.getValue(),
                MobileUtils2.isEmptyObject(parameters) ?
                        parser.parseObject("{}") : parameters);

        JsonObject2 profileParameters = targetParametersSourceJson.getObject(KeyName.PROFILE_PARAMETERS.getValue());
        if (!MobileUtils2.isEmptyObject(profileParameters)) {
            targetParametersTargetJson.putObject(KeyName.PROFILE_PARAMETERS.getValue(),
                    profileParameters);
        }

        JsonObject2 product =
                targetParametersSourceJson.getObject(KeyName.PRODUCT.getValue());
        if (!MobileUtils2.isEmptyObject(product)) {
            targetParametersTargetJson.putObject(KeyName.PRODUCT.getValue(), product);
        }

        JsonObject2 order =
                targetParametersSourceJson.getObject(KeyName.ORDER.getValue());
        if (!MobileUtils2.isEmptyObject(order)) {
            targetParametersTargetJson.putObject(KeyName.ORDER.getValue(), order);
        }

        return targetParametersTargetJson;
    }

    /**
     * A map representation of order with keys id, total and purchasedProductIds.
     * total parameter is added only if it is not 0.0.
     *
     * @param order {@link TargetOrder} object
     * @return a map representation of order
     */
    static Map<String, Object> orderToMap(final TargetOrder order) {
        Map<String, Object> orderMap = new HashMap<>();

        if (order == null) {
            return orderMap;
        }

        // Without an id nothing is written, so total and product ids are dropped too and the map
        // is empty.
        if (order.getId() != null) {
            orderMap.put(KeyName.ID.getValue(), order.getId());

            // A total of exactly 0.0 is left out, so a zero-value order and one with no total map
            // alike.
            if (order.getTotal() != 0.0) {
                orderMap.put(KeyName.TOTAL.getValue(), order.getTotal());
            }

            if (order.getPurchasedProductIds() != null) {
                List<String> orderList = new ArrayList<>();

                // Null product ids are dropped; an empty list is still written as an empty list.
                for (final String val : order.getPurchasedProductIds()) {
                    if (val != null) {
                        orderList.add(val);
                    }
                }

                orderMap.put(KeyName.PURCHASED_PRODUCT_IDS.getValue(), orderList);
            }
        }

        return orderMap;
    }

    /**
     * A map representation of product with keys id and categoryId.
     *
     * @param product {@link TargetProduct} object
     * @return a map representation of product
     */
    static Map<String, String> productToMap(final TargetProduct product) {
        Map<String, String> productMap = new HashMap<>();

        if (product == null) {
            return productMap;
        }

        // The category id is written even when null; the entry exists as long as the id does.
        if (product.getId() != null) {
            productMap.put(KeyName.ID.getValue(), product.getId());
            productMap.put(KeyName.CATEGORY_ID.getValue(), product.getCategoryId());
        }

        return productMap;
    }

    /**
     * Converts the {@link JsonObject2} to Map.
     *
     * @param product JSONObject of products.
     * @return a Map representation of products.
     * @throws JsonException throws JSONException if put keys failed
     */
    private static Map<String, Object> jsonToProductMap(final JsonObject2 product)
            throws JsonException {
        Map<String, Object> productMap = new HashMap<>();

        if (product == null) {
            return productMap;
        }

        // opt is used as a presence check so missing keys are left out instead of making getString
        // throw.
        if (product.opt(KeyName.ID.getValue()) != null) {
            productMap.put(KeyName.ID.getValue(),
                    product.getString(KeyName.ID.getValue()));
        }

        if (product.opt(KeyName.CATEGORY_ID.getValue()) != null) {
            productMap.put(KeyName.CATEGORY_ID.getValue(),
                    product.getString(KeyName.CATEGORY_ID.getValue()));
        }

        return productMap;
    }


    /**
     * Creates an Map with at property from preferences.
     *
     * @param targetPreferences instance of TargetPreferences
     * @return a Map with keys as "at_property" and value as the at property from {@link TargetPreferences}
     */
    private static Map<String, String> atPropertyMap(final TargetPreferences targetPreferences) {
        Map<String, String> atPropertyMap = new HashMap<>();

        // Null or empty at property gives an empty map, which adds nothing in the merge.
        if (!MobileUtils2.isNullOrEmpty(targetPreferences.getTargetAtProperty())) {
            atPropertyMap.put(KeyName.AT_PROPERTY.getValue(), targetPreferences.getTargetAtProperty());
        }

        return atPropertyMap;
    }

    /**
     * Creates a Map with Mbox id, timestamp, type, view parameters, tokens and optional parameters
     * from mbox json string.
     * returns null if a required key is missing or the json format is wrong.
     *
     * @param mboxString The Mbox String
     * @param parser a JSONParser instance
     * @return a HashMap representation of Mbox object from JSONObject
     */
    static Map<String, Object> parseMboxRequest(final String mboxString, final JsonAdapter parser) {
        // A null parser gives an empty map, but a missing required key or bad JSON gives null, so
        // callers see two different failure results.
        Map<String, Object> mboxMap = new HashMap<>();

        if (parser == null) {
            return mboxMap;
        }

        try {
            JsonObject2 mboxJson = parser.parseObject(mboxString);
            // The id, tokens, type and timestamp must all be present; view is not checked here, so
            // a missing view surfaces as a JsonException from getObject and returns null.
            if (mboxJson.opt(KeyName.ID.getValue()) == null ||
                    mboxJson.opt(KeyName.TOKENS.getValue()) == null ||
                    mboxJson.opt(KeyName.TYPE.getValue()) == null ||
                    mboxJson.opt(KeyName.TIMESTAMP.getValue()) == null) {
                return null;
            }

            mboxMap.put(ContextKeys.Keys.ID.getValue(),
                    mboxJson.getString(KeyName.ID.getValue()));
            mboxMap.put(ContextKeys.Keys.TIMESTAMP.getValue(),
                    mboxJson.getLong(KeyName.TIMESTAMP.getValue()));
            mboxMap.put(ContextKeys.Keys.TYPE.getValue(),
                    mboxJson.getString(KeyName.TYPE.getValue()));

            mboxMap.put(ContextKeys.Keys.VIEW_PARAMETERS.getValue(),
                    parser.toMap(mboxJson.getObject(KeyName.VIEW.getValue())));
            mboxMap.put(ContextKeys.Keys.TOKENS.getValue(),
                    parser.toList(mboxJson.getArray(KeyName.TOKENS.getValue())));

            if (mboxJson.opt(KeyName.PROFILE_PARAMETERS.getValue()) != null) {
                mboxMap.put(ContextKeys.Keys.PROFILE_PARAMETERS.getValue(),
                        parser.toMap(mboxJson.getObject(KeyName.PROFILE_PARAMETERS.getValue())));
            }

            if (mboxJson.opt(KeyName.PARAMETERS.getValue()) != null) {
                mboxMap.put(ContextKeys.Keys.MBOX_PARAMETERS.getValue(),
                        parser.toMap(mboxJson.getObject(KeyName.PARAMETERS.getValue())));
            }

            // Unlike parseOrder, the order here keeps whatever id and total are present without
            // requiring an id.
            if (mboxJson.opt(KeyName.ORDER.getValue()) != null) {
                mboxMap.put(ContextKeys.Keys.ORDER_PARAMETERS.getValue(),
                        jsonToOrderMap(mboxJson.getObject(KeyName.ORDER.getValue()), parser));
            }

            if (mboxJson.opt(KeyName.PRODUCT.getValue()) != null) {
                mboxMap.put(ContextKeys.Keys.PRODUCT_PARAMETERS.getValue(),
                        jsonToProductMap(mboxJson.getObject(KeyName.PRODUCT.getValue())));
            }

        } catch (JsonException e) {
            Logger.logWarning(TargetConstants.LOG_TAG, "Cannot convert string to json with error: " + e);
            return null;
        }

        return mboxMap;
    }

    /**
     * Creates a  {@link TargetProduct} instance from Json object with keys id and categoryId .
     *
     * @param product  JSONObject instance of TargetProduct
     * @return Product  {@link TargetProduct} instance of Product
     */
    private static TargetProduct parseProduct(final JsonObject2 product) {
        TargetProduct targetPrdocut = null;

        if (MobileUtils2.isEmptyObject(product)) {
            return targetPrdocut;
        }
        // Missing keys read as null; a product is built only with a non-empty id, while the
        // category id may stay null.
        String id = product.optString(KeyName.ID.getValue(), null);
        String categoryId =
                product.optString(KeyName.CATEGORY_ID.getValue(), null);

        if (!MobileUtils2.isNullOrEmpty(id)) {
            targetPrdocut = new TargetProduct(id, categoryId);
        }

        return targetPrdocut;
    }

    /**
     * Creates a List of {@link Mbox} from the List of Mbox in Json String format.
     *
     * @param mboxesStr  The mboxes String
     * @param parser instance of JSONAdapter
     * @return  the List of mbox
     */
    static List<Mbox> parseMboxList(final String mboxesStr, final JsonAdapter parser) {
        List<Mbox> mboxes = new ArrayList<>();

        if (parser == null) {
            return mboxes;
        }

        try {
            // One bad mbox fails the whole parse; the result is an empty list, never a partial
            // one.
            JsonArray2 mboxArray =  parser.parseArray(mboxesStr);

            for (int i = 0; i < mboxArray.length(); i++) {
                mboxes.add(Mbox.parseMbox(mboxArray.getObject(i), parser));
            }
        } catch (JsonException e) {
            String errorMessage = "Json parse failed " + e.getMessage();
            Logger.logWarning(MobileUtils2.class.getName(), errorMessage);
            return new ArrayList<Mbox>();
        }

        return mboxes;
    }

    /**
     * Converts the {@link JsonObject2} to Map.
     *
     * @param order JSONObject of the order.
     * @param parser a JSONParser instance
     * @return a HashMap representation of order
     * @throws JsonException if getting parameters failed
     */
    private static Map<String, Object> jsonToOrderMap(final JsonObject2 order,
                                                      final JsonAdapter parser)
            throws JsonException {
        Map<String, Object> orderMap = new HashMap<>();

        // Empty or null order, or null parser, yields an empty map rather than null.
        if (MobileUtils2.isEmptyObject(order) || parser == null) {
            return orderMap;
        }

        if (order == null) {
            return orderMap;
        }

        if (order.opt(KeyName.ID.getValue()) != null) {
            orderMap.put(KeyName.ID.getValue(), order.getString(KeyName.ID.getValue()));
        }

        if (order.opt(KeyName.TOTAL.getValue()) != null) {
            orderMap.put(KeyName.TOTAL.getValue(), order.getDouble(KeyName.TOTAL.getValue()));
        }

        if (order.opt(KeyName.PURCHASED_PRODUCT_IDS.getValue()) != null) {
            orderMap.put(KeyName.PURCHASED_PRODUCT_IDS.getValue(),
                    parser.toList(order.getArray(KeyName.PURCHASED_PRODUCT_IDS.getValue())));
        }

        return orderMap;
    }

    /**
     * creates instance of {@link TargetOrder} from the order Json object.
     *
     * @param order a JSONObject instance of Order
     * @return {@link TargetOrder} created from the JsonObject
     */
    private static TargetOrder parseOrder(final JsonObject2 order) {
        if (MobileUtils2.isEmptyObject(order)) {
            return null;
        }

        String type = order.optString(KeyName.ID.getValue(), null);
        // A missing total defaults to 0.0, which orderToMap later leaves out.
        double amount = order.optDouble(KeyName.TOTAL.getValue(), 0.0);
        Object purchaseObject = order.opt(KeyName.PURCHASED_PRODUCT_IDS.getValue());
        List<String> purchaseProductIds = new ArrayList<>();

        // Only a List value is read here; any other value for the product ids, such as a JSON
        // array wrapper, leaves the list empty.
        if (purchaseObject instanceof List<?>) {
            for (Object value : (List<?>) purchaseObject) {
                if (value != null) {
                    purchaseProductIds.add(value.toString());
                }
            }
        }

        // The id is required; without it the order is discarded even if a total and product ids
        // were given.
        if (!MobileUtils2.isNullOrEmpty(type)) {
            return new TargetOrder(type, amount, purchaseProductIds);
        }

        return null;
    }
}
