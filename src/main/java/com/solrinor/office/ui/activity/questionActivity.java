/*
 * Shows a fixed help page. initAction puts the whole FAQ into one text view, and the close button
 * finishes the screen.
 */
package com.solrinor.office.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.office.databinding.ActivityQuestionBinding;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

public class questionActivity extends BaseActivity<ActivityQuestionBinding> {
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Called from onCreateView, before initClick and initAction set up the view contents.
        Tool.setSystemBarLight(this);
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAction() {
        // All of the text is in this one literal; line breaks and blank lines come only from the
        // embedded \n runs, which separate the five numbered topics.
        binding.text.setText("1.购买会员后不显示怎么办？\n\n  \n  会员购买后会存在一定的延迟，你可以刷新页面重新查看会员状态。或者退出APP重新打开，如果依旧无法解决可以联系在线客服进行处理。\n\n\n2.文字识别功能\n\n  文字识别是一款OCR拍照文字识别软件，文字识别结果受一些因素的影响，以下为一些受影响的因素：\n\n1、照片清晰度，当图片中文字看起来很小或者不清晰的时候，需要您手动点击屏幕聚焦或者离文字近一些拍照。\n\n2、光线条件，在光线充足的情况下，图片质量会更好些，因此识别效果会更好。\n\n3、对比度，为保证识别效果，需要确保纸张上的文字和其背景颜色对比强烈。\n\n4、目前文字识别效果最好的是楷体，其他书法字识别难度很大，我们正在不断的提升各种手写体的识别率哦。。\n\n另外，文字识别效果和要识别图片的质量有很大的关系，尺寸小、像素低的图片中的文字是不容易识别的; 对于拍摄的是电脑或其他电子屏幕，识别效果会受到照片上噪点的干扰； 同时，目前文字识别仅限于常规文字识别，如需识别手写体或者表格请选择相应的手写识别或表格识别功能。\n\n\n3.图片扫描功能\n\n  从图库上传，请确保图片本身清晰，如果图片本身不清晰会导致识别有误差。拍照上传时请注意光线，聚焦等问题。保持镜头平稳，避免晃动。\n\n\n4.PDF转化功能\n\n  请保证PDF的文件正确文件，可以从对应的APP或者系统文件中找到您需要转化的文件。转化的效果会根据您的文件情况进行识别。如果转化遇见问题，您可以联系客服进行咨询处理。\n\n\n5.其他问题\n\n  如果出现图片扫描乱码或者各类文档转化乱码问题，请先检查图片的清晰度和文件的正确性。您可以重新拍摄或者换一个文件进行识别。有问题可以咨询客服。\n\n\n\n   官方客服邮箱：support@mail.example\n\n\n");
    }
}
