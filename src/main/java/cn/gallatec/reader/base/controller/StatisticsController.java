/*
 * Reporting endpoints under /statistics that pass query parameters straight to StatisticsService
 * or UserReadService and return their results. The bare GET differs from the rest: it triggers
 * generation of the statistics for a given day. No handler validates or defaults its inputs, so
 * day, channel, grade and type arrive as sent, and are null when a parameter is omitted.
 */
package cn.gallatec.reader.base.controller;

import cn.gallatec.reader.base.configuration.annotation.CommonApi;
import cn.gallatec.reader.base.entity.ExampleStatistics;
import cn.gallatec.reader.base.entity.User;
import cn.gallatec.reader.base.entity.UserRead;
import cn.gallatec.reader.base.service.StatisticsService;
import cn.gallatec.reader.base.service.UserReadService;
import cn.gallatec.reader.base.vo.StatisticsIntegralVO;
import cn.gallatec.reader.base.vo.StatisticsInteractiveVO;
import cn.gallatec.reader.common.enums.GradeEnum;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "统计相关接口")
@RestController
@RequestMapping(value = "/statistics")
public class StatisticsController {

  @Autowired
  private StatisticsService statisticsService;

  @Autowired
  private UserReadService userReadService;


  @ApiOperation(value = "用户相关统计", notes = "用户相关统计接口")
  @GetMapping(value = "/user")
  public ApiResult userStatistics(String day,String channel) {
    return statisticsService.userStatistics(day,channel);
  }

  @ApiOperation(value = "示例相关统计", notes = "示例相关统计接口")
  @GetMapping(value = "/example")
  public ApiResult exampleStatistics(String day,String channel) {
    return statisticsService.exampleStatistics(day,channel);
  }

  @ApiOperation(value = "作品相关统计", notes = "作品相关统计接口")
  @GetMapping(value = "/read")
  public ApiResult readStatistics(String day,String channel) {
    return statisticsService.readStatistics(day,channel);
  }

  @GetMapping(value = "/userView")
  public ApiResult userView(String startDay,String endDay,String channel){
    // Takes a day range instead of a single day; startDay and endDay are passed on in that order.
    return statisticsService.userView(startDay, endDay, channel);
  }

  @GetMapping(value = "/exampleView")
  public ApiResult exampleView(String day,String channel){
    return statisticsService.exampleView(day, channel);
  }

  @GetMapping(value = "/readView")
  public ApiResult readView(String day,String channel){
    return statisticsService.readView(channel);
  }

  @GetMapping(value = "/readList")
  public ApiResult<List<UserRead>> readList(String day,String index,String channel){
    // This list comes from UserReadService, not StatisticsService; index is passed between day and
    // channel unchanged.
    return userReadService.readList(day, index, channel);
  }

  @GetMapping(value = "/exampleList")
  public ApiResult<List<ExampleStatistics>> exampleList(String day,String channel, GradeEnum grade,String type){
    // grade is converted from its request parameter to a GradeEnum constant by name, and a name
    // that matches no constant fails conversion before the method runs.
    return statisticsService.exampleList(day, channel, grade, type);
  }

  @GetMapping(value = "/loginUserList")
  public ApiResult<List<User>> loginUserList(String channel, GradeEnum grade){
    return statisticsService.loginUserList(channel, grade);
  }

  @GetMapping(value = "/saveReadList")
  public ApiResult<List<User>> saveReadList(String channel, GradeEnum grade){
    // Filtered by channel and grade in the same way as loginUserList, and it also returns a list
    // of users.
    return statisticsService.saveReadList(channel, grade);
  }

  @GetMapping(value = "/integralList")
  public ApiResult<List<StatisticsIntegralVO> > integralList(String channel){
    return statisticsService.integralList(channel);
  }

  @ApiOperation(value = "互动指数", notes = "互动指数接口")
  @GetMapping(value = "/interactive")
  public ApiResult interactive(String day,String channel){
    return statisticsService.interactiveStatistics(day, channel);
  }

  @GetMapping(value = "/interactiveList")
  public ApiResult<List<StatisticsInteractiveVO>> interactiveList(String day,String channel,GradeEnum grade){
    return statisticsService.interactiveList(day, channel, grade);
  }
  @ApiOperation(value = "生成用户相关统计", notes = "生成用户相关统计接口")
  @GetMapping
  public ApiResult<Boolean> allStatistics(String day) {
    // Generation runs synchronously in the request thread. ok is returned only after allStatistics
    // completes; if the service throws, the exception propagates instead of producing an error
    // result.
    statisticsService.allStatistics(day);
    return ApiResult.ok();
  }

}
