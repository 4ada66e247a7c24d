/*
 * Read-only accessors for the targeting and audience details carried by an ad request.
 */
package ads.mediation;

import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {
    boolean isTesting();

    int getGender();

    Set getKeywords();

    Date getBirthday();

    boolean isDesignedForFamilies();

    int taggedForChildDirectedTreatment();
}
