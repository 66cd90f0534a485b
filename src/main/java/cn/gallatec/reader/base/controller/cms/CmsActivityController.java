/*
 * Serves CMS endpoints for activities: a paged, filtered list, a full update, a status change and
 * creation. Each handler passes its bound input straight to ActivityService and returns the
 * service's ApiResult.
 */
package cn.gallatec.reader.base.controller.cms;

import cn.gallatec.reader.base.entity.Activity;
import cn.gallatec.reader.base.service.ActivityService;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "活动管理接口")
@RestController
@RequestMapping("/cms/activity")
public class CmsActivityController {
    @Autowired
    private ActivityService activityService;

    @ApiOperation(value = "获取活动列表", notes = "获取活动列表接口")
    @GetMapping
    public ApiResult<OnePage<Activity>> list(Activity activity, Integer pageNo, Integer pageSize) {
        return activityService.activityList(activity, pageNo, pageSize);
    }

    @PutMapping
    public ApiResult<Boolean> update(@RequestBody Activity activity) {
        return activityService.update(activity);
    }

    @ApiOperation(value = "修改活动状态", notes = "修改活动状态接口")
    @PutMapping("/status")
    public ApiResult<Boolean> updateActivityStatus(@RequestBody Activity activity) {
        // Only the id is read from the body, so any status value the client sends is ignored and
        // the service, given nothing but the id, decides how the status changes.
        return activityService.updateActivityStatus(activity.getId());
    }

    @ApiOperation(value = "添加活动", notes = "添加活动接口")
    @PostMapping
    public ApiResult<Boolean> save(@RequestBody Activity activity) {
        return activityService.save(activity);
    }

}
