/*
 * Describes the offers endpoints relative to the base URL from Settings, with each id filling the
 * {id} path segment. Every method returns a Call that the presenter enqueues; like and unlike use
 * the same path with PUT and DELETE and return no body.
 */
package no.dravanor.loyaltyapp.components.offers.api;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OffersApi {

    @GET("offers/{id}")
    Call<OfferRRO> getOffer(@Path("id") int id);

    @PUT("offers/{id}/like")
    Call<Void> like(@Path("id") int id);

    @DELETE("offers/{id}/like")
    Call<Void> unlike(@Path("id") int id);

    /** Uses the offer once; a null code is left out. Answers the offer as it is after the use. */
    @POST("offers/{id}/activation")
    Call<OfferRRO> activate(@Path("id") int id, @Query("code") String code);
}
