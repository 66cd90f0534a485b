/*
 * Thin service over an activity's race reads: lists them in sort order and saves or deletes them
 * by id, wrapping each result in ApiResult.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.ActivityRaceRead;
import cn.gallatec.reader.base.repository.ActivityRaceReadRepository;
import cn.gallatec.reader.common.result.ApiResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityRaceReadService {

  @Autowired
  private ActivityRaceReadRepository activityRaceReadRepository;

  public ApiResult<List<ActivityRaceRead>> list(Long activityId) {
    return ApiResult.ok(activityRaceReadRepository.findByActivityIdOrderBySortAsc(activityId));
  }

  /**
   * Saved as given: an entity without an id is inserted, and one with an id is merged onto that
   * row.
   */
  public ApiResult<Boolean> save(ActivityRaceRead activityRaceRead) {
    activityRaceReadRepository.save(activityRaceRead);
    return ApiResult.ok(true);
  }

  public ApiResult<Boolean> delete(Long id) {
    activityRaceReadRepository.deleteById(id);
    return ApiResult.ok(true);
  }
}
