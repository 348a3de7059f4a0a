package cn.valbetor.core.common.controller;

/** 控制器基类 */
public class BaseController {
}
