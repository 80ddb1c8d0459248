package co.galnoro.core.data.preference;

import java.util.List;

/**
 * Each feature has a typed getter and setter. set(key, list) also accepts a feature by name.
 */
public interface FeaturesPreference {
    List<?> getCompactVisualFilter();

    List<?> getEnglishPA();

    List<?> getIncentiviseReviews();

    List<?> getIndustry();

    List<?> getJobBoard();

    List<?> getPaForm();

    List<?> getResponseTime();

    List<?> getSellerDashboard();

    List<?> getVisualFilterLogic();

    /**
     * The key selects the feature by name. Which keys are accepted is decided by the
     * implementation.
     */
    void set(String key, List<?> list);

    void setCompactVisualFilter(List<?> list);

    void setEnglishPA(List<?> list);

    void setIncentiviseReviews(List<?> list);

    void setIndustry(List<?> list);

    void setJobBoard(List<?> list);

    void setPaForm(List<?> list);

    void setResponseTime(List<?> list);

    void setSellerDashboard(List<?> list);

    void setVisualFilterLogic(List<?> list);
}
