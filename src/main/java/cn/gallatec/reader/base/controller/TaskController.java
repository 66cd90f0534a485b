/*
 * Returns the task list for the user named in the uid header by delegating to TaskService.myTask.
 * Spring requires the header to be present, but a blank value is not checked here and reaches the
 * service as it is.
 */
package cn.gallatec.reader.base.controller;

import cn.gallatec.reader.base.configuration.annotation.CommonApi;
import cn.gallatec.reader.base.service.TaskService;
import cn.gallatec.reader.base.vo.TaskVO;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "任务接口")
@RestController
@RequestMapping(value = "/task")
public class TaskController {

  @Autowired
  private TaskService taskService;

  @ApiOperation(value = "获取任务列表", notes = "获取任务列表接口")
  @GetMapping
  public ApiResult<List<TaskVO>> myTask(@RequestHeader(name = "uid") String uid) {
    return taskService.myTask(uid);
  }
}
