/*
 * Manages adverts that link activities to user reads, wrapping each result in ApiResult. save
 * builds the advert from a UserRead's id, activity id and title, and the recommend list is handed
 * off to UserReadService paging.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.*;
import cn.gallatec.reader.base.repository.ActivityAdvertReadRepository;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.*;

import java.util.*;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityAdvertReadService {

  @Autowired
  private ActivityAdvertReadRepository activityAdvertReadRepository;

  @Autowired
  private UserReadService userReadService;

  public ApiResult<List<ActivityAdvertRead>> list(Long activityId) {
    return ApiResult.ok(activityAdvertReadRepository.findByActivityId(activityId));
  }

  public ApiResult<Boolean> save(UserRead userRead) {
    // Both ids become the advert's readId and activityId, so a missing one returns a parameter
    // error and nothing is saved.
    if (userRead.getId() == null || userRead.getActivityId() == null) {
      return ApiResult.error(ApiCode.PARAMETER_ERROR);
    }
    ActivityAdvertRead advert = new ActivityAdvertRead();
    advert.setActivityId(userRead.getActivityId());
    advert.setReadId(userRead.getId());
    advert.setTitle(userRead.getTitle());
    activityAdvertReadRepository.save(advert);
    return ApiResult.ok(true);
  }

  public ApiResult<Boolean> delete(Long id) {
    activityAdvertReadRepository.deleteById(id);
    return ApiResult.ok(true);
  }

  /**
   * Passes an empty ordered map, so no sort keys are requested from UserReadService.
   */
  public ApiResult<OnePage<UserRead>> recommendList(UserRead userRead, Integer pageNo, Integer pageSize) {
    return userReadService.list(userRead, pageNo, pageSize, new LinkedHashMap<>());
  }
}
