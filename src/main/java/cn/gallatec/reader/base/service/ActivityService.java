/*
 * CRUD over activities: query-by-example paging, save, a checked update, and a status toggle
 * between NORMAL and DISABLE, with each result wrapped in ApiResult.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.Activity;
import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.repository.ActivityRepository;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.*;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.*;
import org.springframework.stereotype.Service;

@Service
public class ActivityService {

  @Autowired
  private ActivityRepository activityRepository;

  /**
   * Example.of matches the probe's non-null fields by equality, so an empty probe lists every
   * activity, unsorted.
   */
  public ApiResult<OnePage<Activity>> activityList(Activity activity, Integer pageNo, Integer pageSize) {
    return ApiResult.ok(OnePage.of(
        activityRepository.findAll(Example.of(activity), OnePage.pageable(pageNo, pageSize, Sort.unsorted()))));
  }

  public ApiResult<Boolean> save(Activity activity) {
    activityRepository.save(activity);
    return ApiResult.ok(true);
  }

  public ApiResult<Boolean> update(Activity activity) {
    // A null or unknown id returns DATA_NOT_FOUND, so update never inserts a new activity.
    if (activity.getId() == null || !activityRepository.existsById(activity.getId())) {
      return ApiResult.error(ApiCode.DATA_NOT_FOUND);
    }
    activityRepository.save(activity);
    return ApiResult.ok(true);
  }

  public ApiResult<Boolean> updateActivityStatus(Long id) {
    return activityRepository.findById(id).map(activity -> {
      // NORMAL flips to DISABLE; any other status, including null, flips to NORMAL.
      boolean normal = activity.getStatus() == BaseStatusEnum.NORMAL;
      activity.setStatus(normal ? BaseStatusEnum.DISABLE : BaseStatusEnum.NORMAL);
      activityRepository.save(activity);
      return ApiResult.ok(true);
    }).orElseGet(() -> ApiResult.error(ApiCode.DATA_NOT_FOUND));
  }
}
